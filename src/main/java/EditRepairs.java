/*
 * Builds an Edit Repairs form on a seven-row grid panel: a header with title, logo and
 * instruction, then a row holding a repair ID field, a Done button and a link-styled "Forgot
 * Repair ID?" button. panel1 receives paneltitle, panelup and paneldown in that order. Mouse
 * events only recolor the forgot button while the pointer is over it.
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
 * Implements MouseListener only to give the forgot button its hover color.
 */
public class EditRepairs implements MouseListener{
	JPanel paneltitle;
	JPanel panelup;
	JPanel paneldown;
	JPanel paneltable;
	
	JPanel panel1;
	JPanel paneltable2;
	
	JLabel title;
	JLabel logo;
	JLabel editlabel;
	JLabel editlabel2;
        
	JLabel repIDlabel;
	JLabel fnamelabel;
	JLabel lnamelabel;
        
	JLabel editlabel3;
	JLabel editlabel4;
	JLabel editlabel5;
	
	JButton repIDbutton;
	JButton donebutton2;
	JButton forgotbutton;
        
	JTextField repIDfield;
	JTextField fnamefield;
	JTextField lnamefield;
	 
	JScrollPane sPane;
	/**
	 * Each panel has its own constraints object, reused by setting gridx and gridy before every
	 * add.
	 */
	GridBagConstraints pt = new GridBagConstraints();
	GridBagConstraints pu = new GridBagConstraints();
	GridBagConstraints pd = new GridBagConstraints();
	GridBagConstraints ptable = new GridBagConstraints();
	
	JScrollPane sp;
	JScrollPane sp2;
	
	/**
	 * Bold 16-point font shared by the repair ID label and Done button.
	 */
	Font font = new Font("TIMES NEW ROMAN", Font.BOLD, 16);  	
	
	public EditRepairs(){
		//Panels
		paneltitle = new JPanel(new GridBagLayout());
		panelup = new JPanel(new GridBagLayout());
		paneldown = new JPanel(new GridBagLayout());
		paneltable = new JPanel();

		sp = new JScrollPane();
		sp2 = new JScrollPane();
		
		//Base Panel
		panel1 = new JPanel(new GridLayout(7,0));
		
		//Title
		title = new JLabel("Edit Repairs");
		title.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 24));
		pt.gridx=0;
		pt.gridy=0;
		paneltitle.add(title, pt);
		
		//Logo
                ImageIcon ii = createImageIcon("editr.gif");
		logo = new JLabel(ii);
		// The logo sits at column 1, row 1 and the instruction label at column 0, row 1, so both
		// appear side by side under the title.
		pt.gridx=1;
		pt.gridy=1;
		paneltitle.add(logo, pt);
		
		//Instruction text
		editlabel = new JLabel("Enter Repair ID (REPID) to edit details");
		editlabel.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 20));
		pt.gridx=0;
		pt.gridy=1;
		paneltitle.add(editlabel, pt);
		
		//Top Panel
		//Repair ID
		repIDlabel = new JLabel("Repair ID");
		repIDlabel.setFont(font);
		pu.gridx=0;
		pu.gridy=0;
		// Because pu is reused, this 10-pixel left inset applies to every later component added to
		// panelup.
		pu.insets = new Insets(0,10,0,0);
		panelup.add(repIDlabel, pu);
		
		//Repair ID Field
		repIDfield = new JTextField(10);
		pu.gridx=1;
		pu.gridy=0;
		panelup.add(repIDfield, pu);
		
		//Repair ID Button
		repIDbutton = new JButton("Done");
		repIDbutton.setFont(font);
		pu.gridx=2;
		pu.gridy=0;
		// Fixes the Done button at 150 by 30 pixels regardless of its text.
		repIDbutton.setPreferredSize(new Dimension(150,30));
		panelup.add(repIDbutton, pu);
		
		//Link-style "Forgot Repair ID" button
		forgotbutton = new JButton("Forgot Repair ID? Click here");
		pu.gridx=3;
		pu.gridy=0;
		// Turning off focus painting, content fill, border and opacity leaves only blue text, so
		// the button looks like a hyperlink.
		forgotbutton.setFocusPainted(false);
		forgotbutton.setContentAreaFilled(false);
		forgotbutton.setBorderPainted(false);
		forgotbutton.setForeground(Color.BLUE);
		forgotbutton.setBackground(null);
		forgotbutton.setOpaque(false);
		// Only a mouse listener is attached here, so the button changes color but has no action
		// attached in this class.
		forgotbutton.addMouseListener(this);
		panelup.add(forgotbutton, pu);
		
		
		//Editing instructions label
		editlabel2 = new JLabel("Now enter the following:");
		
		//First Name 
		fnamelabel = new JLabel("First Name");
		
		fnamefield = new JTextField(10);
		
		//Last Name
		lnamelabel = new JLabel("Last Name");
		
		lnamefield = new JTextField(10);
		
		//Done Button
		donebutton2 = new JButton("Done");
		
		//Instructions
		editlabel3 = new JLabel("First, Identify the Customers ID (CUST_ID) Number by looking for the specific row.");
		
		//Instruction 2
		editlabel4 = new JLabel("Ok, now look for the specific Repair ID (REP_ID) you want by looking at the Customers ID and enter the Repair ID.");
		
		
		sPane = new JScrollPane();
		sPane.setPreferredSize(new Dimension(700,600));
		
		panel1.add(paneltitle);
		panel1.add(panelup);
		// paneldown is added empty, so it only fills the third of the seven grid rows.
		panel1.add(paneldown);
	}
	
	
	
	/**
	 * Click, press and release need no handling; only entering and leaving change the display.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		
	}

	@Override
	public void mousePressed(MouseEvent e) {
		
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		mouseIn(e);
		
	}

	@Override
	public void mouseExited(MouseEvent e) {
		mouseOut(e);
		
	}
	
	/**
	 * Green while the pointer is over the forgot button; mouseOut restores the blue link color.
	 */
	public void mouseIn(MouseEvent e){
		forgotbutton.setForeground(Color.GREEN);
	}
	public void mouseOut(MouseEvent e){
		forgotbutton.setForeground(Color.BLUE);
	}
	
    /**
     * Looks the path up relative to this class; a missing resource prints a message and returns
     * null, and a JLabel built with null shows no image.
     */
    protected static ImageIcon createImageIcon(String path) {
        URL imgURL = EditRepairs.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }
	
}
