/*
 * Builds the main window as a tabbed pane with a single "Main" tab holding panel3. panel3 stacks
 * the bordered logo panel in row 0, the two wide department and repair buttons in row 1, and the
 * Restore, Backup and Reset buttons in row 3. The empty row 2 takes no height. No action listeners
 * are attached here. The grid-bag constraint objects are reused between adds, which works because
 * each add takes a copy of them.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class MainGUI extends JTabbedPane{
	JPanel panel,panel2,panel3;
	JButton managerepairs,addstock,searchbutton,restorebutton,backupbutton,resetbutton;
	JLabel logo;  
	JLabel copyrightinfo; 
    GridBagConstraints gridb = new GridBagConstraints();
    GridBagConstraints gridb1 = new GridBagConstraints();
    GridBagConstraints gridp3 = new GridBagConstraints();
    JComponent pane,pane2;
    /**
     * If no font family of that name is installed, Java falls back to the Dialog font.
     */
    Font font=new Font("Gramond", Font.BOLD, 16);
    Font font2=new Font("Calibri", Font.BOLD, 15);
    Color color= new Color(193,205,205);
	public MainGUI() throws Exception{

    	panel=new JPanel(new GridBagLayout());
    	panel2=new JPanel(new GridBagLayout());
    	panel3=new JPanel(new GridBagLayout());
    	
    	ImageIcon ii = createImageIcon("logo.gif");
    	logo=new JLabel(ii);
    	
    	// This 50-pixel left gap is copied when the logo is added, so reusing gridb1 later for
    	// panel does not move the logo.
    	gridb1.insets=new Insets(0,50,0,0);
    	gridb.anchor=GridBagConstraints.NORTH;
    	logo.setBorder(BorderFactory.createLineBorder(Color.BLACK,3));
    	panel2.add(logo,gridb1);
    	addstock=new JButton("Add Department");
    	addstock.setFont(font);
    	gridb.gridx=0;
    	gridb.gridy=1;
    	addstock.setPreferredSize(new Dimension(300,25));
    	// Each of the two wide buttons gets 20 pixels below it, which spaces them apart within the
    	// NORTH-anchored column of panel.
    	gridb.insets=new Insets(0,0,20,0);
    	panel.add(addstock,gridb);
		
	    managerepairs=new JButton("Manage Customer & Repairs");
    	managerepairs.setFont(font);
    	gridb.gridx=0;
    	gridb.gridy=2;
    	managerepairs.setPreferredSize(new Dimension(300,25));
    	panel.add(managerepairs,gridb);
		
				
    	restorebutton=new JButton("Restore");
    	restorebutton.setFont(font2);
    	gridb.gridx=0;
    	gridb.gridy=3;
    	// Restore, Backup and Reset are all placed in cell (0, 3) of panel3, so they overlap in
    	// one cell. Restore sits 450 pixels in from the left, Backup is anchored at the line
    	// start, and Reset is centered; only their insets and anchors keep them apart.
    	gridb.insets=new Insets(0,450,0,0);
    	restorebutton.setPreferredSize(new Dimension(90,30));
    	restorebutton.setBorder(BorderFactory.createEtchedBorder(Color.CYAN,Color.BLUE));
    	
    	panel3.add(restorebutton,gridb);
    	
    	gridb.gridx=0;
    	gridb.gridy=3;
    	gridb.insets=new Insets(0,450,50,0);
    	
    	backupbutton=new JButton("Backup");
    	backupbutton.setFont(font2);
    	gridb.gridx=0;
    	gridb.gridy=3;
    	gridb.insets=new Insets(0,0,0,20);
    	gridb.anchor=GridBagConstraints.LINE_START;
    	backupbutton.setPreferredSize(new Dimension(90,30));
    	backupbutton.setBorder(BorderFactory.createEtchedBorder(Color.CYAN,Color.BLUE));
    	panel3.add(backupbutton,gridb);
	
    
    	
    	resetbutton=new JButton("Reset");
    	resetbutton.setFont(font2);
    	gridb.gridx=0;
    	gridb.gridy=3;
    	gridb.insets=new Insets(0,0,0,20);
    	gridb.anchor=GridBagConstraints.CENTER;
    	resetbutton.setPreferredSize(new Dimension(90,30));
    	resetbutton.setBorder(BorderFactory.createEtchedBorder(Color.CYAN,Color.BLUE));
    	
    	panel3.add(resetbutton,gridb);
    	
    	gridb.gridx=0;
    	gridb.gridy=3;
    	gridb.insets=new Insets(0,0,20,20);
    	// gridb1 now places panel in row 1 of panel3, with 70 pixels below it.
    	gridb1.gridx=0;
    	gridb1.gridy=1;
    	gridb1.insets=new Insets(0,0,70,0);
    	
    	panel3.add(panel, gridb1);
    	
    	gridp3.gridx=0;
    	gridp3.gridy=0;
    	// The logo panel goes in row 0 with an 80-pixel gap below it, above the button panel.
    	gridp3.insets=new Insets(0,0,80,0);
    	panel3.add(panel2,gridp3);
    	
    	
    	add("Main", panel3);
	}
    
    /**
     * Finds the file next to this class on the classpath. When it is missing, it prints a message
     * and returns null, which leaves the logo label without an image.
     */
    protected static ImageIcon createImageIcon(String path) {
		URL imgURL =MainGUI.class.getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		} 
	}
    
}
