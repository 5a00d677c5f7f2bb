/*
 * Builds a Swing layout for updating customer repair progress: a title panel with a heading, logo
 * and instructions, and an input panel with a customer ID field, a search button and a link-styled
 * "forgot ID" button. The panels are stacked in panel1, which the constructor fills. Positions are
 * set by reusing a few GridBagConstraints objects, so gridx and gridy must be set before each add.
 * The class listens for its own mouse events, and only hover on the forgot button changes
 * anything.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Implementing MouseListener lets the constructor register this instance on forgotbutton. Press,
 * release and click do nothing.
 */
public class UpdateRepairs implements MouseListener{
  JPanel paneltitle,panelup,paneldown,paneltable,panel1,paneltable2;
  JLabel title,logo,editlabel, editlabel2, repIDlabel, custIDlabel, fnamelabel, lnamelabel, editlabel3, editlabel4,editlabel5,editlabel6;
  JButton repIDbutton, custIDbutton, donebutton2, forgotbutton, donebutton, receiptbutton;  
  JTextField repIDfield, custIDfield, fnamefield, lnamefield;
  JScrollPane sPane;
  /**
   * Each object is shared by every add to one panel. GridBagLayout copies the constraints when a
   * component is added, so changing gridx afterwards leaves earlier components where they are.
   */
  GridBagConstraints pt,pu,pd,ptable,pl;
  JScrollPane sp,sp2;
  
  public UpdateRepairs(){
    pt = new GridBagConstraints();
    pu = new GridBagConstraints();
    pd = new GridBagConstraints();
    ptable = new GridBagConstraints();
    pl = new GridBagConstraints();
    paneltitle = new JPanel(new GridBagLayout());
    panelup = new JPanel(new GridBagLayout());
    paneltable = new JPanel(new GridBagLayout());
    paneldown = new JPanel(new GridBagLayout());
    sp = new JScrollPane();
    sp2 = new JScrollPane();
    // With 8 rows and 0 columns, the column count comes from the component count. For the three
    // panels added below that is (3+7)/8 = 1 column, and each panel gets one eighth of the height.
    panel1 = new JPanel(new GridLayout(8,0));
    title = new JLabel("Customer Collection");
    title.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 26));
    pt.gridx = 0;  //defines the first position
    pt.gridy = 0;  //defines the position of what is added underneath
    paneltitle.add(title,pt);
    // createImageIcon returns null if the gif is not found beside this class.
    ImageIcon ii = createImageIcon("customercoll.gif");
    logo = new JLabel(ii);
    pt.gridx = 1;
    pt.gridy = 0;
    paneltitle.add(logo, pt);
    //Instructions
    editlabel = new JLabel("Update Customer Repair Progress? Please enter Customer ID or Repair ID to continue.");
    editlabel.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 20));
    pt.gridx = 0;
    // GridBagLayout gives the unused row 1 no height, so this label sits directly below the title
    // row.
    pt.gridy = 2;
    paneltitle.add(editlabel, pt);
    custIDlabel = new JLabel("Customer ID");
    custIDlabel.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
    pu.gridx = 0;
    pu.gridy = 0;
    // The 10-pixel left inset stays on pu, so the field, the buttons and the forgot link added
    // later get it too.
    pu.insets = new Insets(0,10,0,0);
    panelup.add(custIDlabel, pu);
    custIDfield = new JTextField(10);
    pu.gridx = 1;
    pu.gridy = 0;
    panelup.add(custIDfield, pu);
    
    //Buttons and Instructions for Panel up
    custIDbutton = new JButton("Search Using Customer ID ");
    custIDbutton.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16)); 
    pu.gridx = 2;
    pu.gridy = 0;
    custIDbutton.setPreferredSize(new Dimension(210,30));
    panelup.add(custIDbutton, pu);
    //Repair ID Label
    repIDlabel = new JLabel("Repair ID");
    pu.gridx = 0;
    pu.gridy = 1;
    pu.insets = new Insets(0,10,0,0);
    //TextField for Repair ID
    repIDfield = new JTextField(10);
    pu.gridx = 1;
    pu.gridy = 1;
    
    //Button for Repair ID
    repIDbutton = new JButton("Search Using Repair ID ");
    pu.gridx = 2;
    pu.gridy = 1;
    repIDbutton.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
    repIDbutton.setPreferredSize(new Dimension(210,30));
    //An extra bonus section -> Forgot Customer ID
    forgotbutton = new JButton("Forgot Customer ID? Click here");
    // Column 3 of row 0 puts the link to the right of the customer search button.
    pu.gridx = 3;
    pu.gridy = 0;
    // Removing the focus ring, fill and border makes the button look like a hyperlink. The blue
    // here must match mouseOut.
    forgotbutton.setFocusPainted(false);
    forgotbutton.setContentAreaFilled(false);
    forgotbutton.setBorderPainted(false);
    forgotbutton.setForeground(Color.BLUE);
    forgotbutton.setBackground(null);
    forgotbutton.setOpaque(false);
    forgotbutton.addMouseListener(this);
    panelup.add(forgotbutton, pu);
    //Receipt
    receiptbutton = new JButton ("Receipt");

    //description for the tables on the page
    editlabel3 = new JLabel("--This is the Customers table for the specific Customer ID. Shows the Information of the Customer.");
    editlabel4 = new JLabel("<html> -This is the repairs table for the specific Customer ID/Repair ID.</html>");
    
    editlabel5 = new JLabel("<html> -This table is used when the Customer collects his item. <br>- Once customer has arrived to collect his item, Then You: <br> -For each repair ID, 'Click' the 'Checkbox' and it should update automatically for each repair. Do this For all repairs. <html>");
    editlabel6 = new JLabel("Click Receipt button once ALL repairs have been completed for the customer");
    //table for the customers.
    
    sPane = new JScrollPane();
    sPane.setPreferredSize(new Dimension(700,600));

    // The order of these adds sets the top-to-bottom order of the grid rows.
    panel1.add(paneltitle);
    panel1.add(panelup);
    panel1.add(paneltable);
  }
  public void mouseClicked(MouseEvent e){

  }
  public void mousePressed(MouseEvent e){

  }
  public void mouseReleased(MouseEvent e){

  }
  public void mouseEntered(MouseEvent e){
	   // The event is passed on, but mouseIn ignores it and always recolors forgotbutton.
	   mouseIn(e);
	}//mouse entered
  public void mouseExited(MouseEvent e){
	  mouseOut(e);
  }//mouse exited
  /**
   * The green hover colour is undone on exit, and mouseOut must use the same blue as the starting
   * colour set above.
   */
  public void mouseIn(MouseEvent e){
	   forgotbutton.setForeground(Color.GREEN);
	}//mouse in
  public void mouseOut(MouseEvent e){
	   forgotbutton.setForeground(Color.BLUE);
  }//mouseOut

    /** Returns an ImageIcon, or null if the path was invalid. */
    protected static ImageIcon createImageIcon(String path) {
        // A relative name resolves against this class's package. With no package declared, that is
        // the classpath root.
        URL imgURL = UpdateRepairs.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            // The message goes to standard error, and the caller receives null rather than an
            // exception.
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }
}
