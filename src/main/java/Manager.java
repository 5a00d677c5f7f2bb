/*
 * Builds the manager's main screen. It is a tabbed pane whose first tab lays out customer, task
 * and repair button panels around a logo, and one action handler opens a closable tab for each
 * button. Some screens (repair choice, edit repairs, update repairs) are created once as fields,
 * and their panels are re-added on every click. Other screens are built fresh on each click. The
 * repair-choice done button also opens a new-repair form and fills it from the SQLite customers
 * table through the connection opened by getConnection. CloseTabButton replaces each opened tab's
 * header with a title label and a close button.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Acts as the ActionListener for its own buttons and for buttons inside the er2, rc2 and ur2
 * screens, so those clicks are all routed through actionPerformed below by comparing event
 * sources.
 */
public class Manager extends JPanel implements ActionListener{
	
	JTabbedPane tabbedpane = new JTabbedPane();
	JPanel panelleft, panelmiddle, panelright, panel, panellogo, panelbkup;
	JButton newrepairs, searchrepairs, updaterepairs, editrepairs, technicianbutton, addtechbutton, transferrepair,
	repairnotcollected, removecustomers, removetechnicians, contactcustomer, backupdatabase,
	restoredb, markrepairs, customercollection, warrantycheck;
	JLabel logo, logo2, titleright, titlemiddle, titleleft, titleup;
	/**
	 * Shared by most buttons; if no installed font has this name, Java falls back to the default
	 * logical font.
	 */
	Font font = new Font("Gramond", Font.PLAIN, 16);
	MainGUI m;
	/**
	 * Created once per Manager, so their panels and buttons are reused on every click, which lets
	 * their listeners be attached once in the constructor.
	 */
	EditRepairs2 er2 = new EditRepairs2();
	RepairChoice2 rc2 = new RepairChoice2();
	UpdateRepairs2 ur2 = new UpdateRepairs2();
	    
	/**
	 * One constraints object per column panel. GridBagLayout copies constraints on add, so each
	 * object can be changed and reused for the next component, but any field left unchanged (such
	 * as insets or anchor) carries over.
	 */
	GridBagConstraints pl = new GridBagConstraints();
	GridBagConstraints pm = new GridBagConstraints();
	GridBagConstraints pr = new GridBagConstraints();
	
	
	/**
	 * Connection used by the done-button lookup; getConnection replaces it, and that lookup closes
	 * it afterwards.
	 */
	Connection con;
	Statement s;
	
	public Manager() throws Exception{
		
		panelleft = new JPanel(new GridBagLayout());
		panelmiddle = new JPanel(new GridBagLayout());
		panelright = new JPanel(new GridBagLayout());
		panellogo = new JPanel();
		panelbkup = new JPanel(new GridBagLayout());
		panel = new JPanel(new BorderLayout());
		m = new MainGUI();
		
		// left Panel Components
		// left Panel title
		titleleft = new JLabel("Customers");
		titleleft.setFont(new Font("TIMES NEW ROMAN", Font.BOLD, 20));
		pl.gridx = 0;
		pl.gridy = 0;
		// Never reset on pl, so every later component added with pl, including the right-panel
		// buttons, also gets this 10-pixel bottom gap.
		pl.insets = new Insets(0,0,10,0);
		pl.anchor = GridBagConstraints.CENTER;
		panelleft.add(titleleft, pl);
		panelleft.setBorder(BorderFactory.createEtchedBorder(Color.BLACK, Color.BLACK));
		
		repairnotcollected = new JButton("Customer Collection Status");
		repairnotcollected.setFont(font);
		pl.gridx = 0;
		pl.gridy = 1;
		repairnotcollected.setPreferredSize(new Dimension(310,30));
		panelleft.add(repairnotcollected, pl);
		
		removecustomers = new JButton("Remove Customers & Repairs");
		removecustomers.setFont(font);
		pl.gridx = 0;
		pl.gridy = 2;
		removecustomers.setPreferredSize(new Dimension(310,30));
		panelleft.add(removecustomers, pl);
		
		warrantycheck = new JButton("Warranty Check");
		warrantycheck.setFont(font);
		pl.gridx = 0;
		pl.gridy = 3;
		warrantycheck.setPreferredSize(new Dimension(310,30));
		panelleft.add(warrantycheck, pl);
		
	
		// logo panel and middle panel components
		
		ImageIcon ii = createImageIcon("logo.gif");
		logo = new JLabel(ii);
		pm.gridx = 0;
		pm.gridy = 0;
		pm.anchor = GridBagConstraints.NORTH;
		// panellogo keeps JPanel's default FlowLayout, which ignores the constraints argument, so
		// pm only matters for the middle panel below.
		panellogo.add(logo, pm);
		
		titleup = new JLabel("Select Required Option");
		titleup.setFont(new Font("TIMES NEW ROMAN", Font.BOLD, 20));
		pm.gridx = 0;
		pm.gridy = 0;
		pm.insets = new Insets(0,0,20,0);
		// This NORTH anchor stays on pm for every middle-panel component added afterwards.
		pm.anchor = GridBagConstraints.NORTH;
		
		titlemiddle = new JLabel("Tasks");
		titlemiddle.setFont(new Font("TIMES NEW ROMAN", Font.BOLD, 20));
		pm.gridx = 0;
		pm.gridy = 5;
		pm.insets = new Insets(0,0,20,0);
		panelmiddle.add(titlemiddle, pm);
		
		markrepairs = new JButton("Mark Repairs as completed.");
		markrepairs.setFont(font);
		pm.gridx = 0;
		pm.gridy = 6;
		markrepairs.setPreferredSize(new Dimension(250, 25));
		markrepairs.addActionListener(this);
		panelmiddle.add(markrepairs, pm);
		
		customercollection = new JButton("Customer Collection");
		customercollection.setFont(font);
		pm.gridx = 0;
		pm.gridy = 8;
		customercollection.setPreferredSize(new Dimension(250, 25));
		customercollection.addActionListener(this);
		panelmiddle.add(customercollection, pm);
		
		contactcustomer = new JButton("Contact Customers");
		pm.gridx = 0;
		// Row 7 puts this button between markrepairs (row 6) and customercollection (row 8) even
		// though it is added last, because GridBagLayout orders cells by gridy, not by insertion
		// order.
		pm.gridy = 7;
		contactcustomer.setFont(font);
		contactcustomer.setPreferredSize(new Dimension(250, 25));
		contactcustomer.addActionListener(this);
		panelmiddle.add(contactcustomer, pm);
		
		// right panel components
		
		// right panel title
	    titleright = new JLabel("Repairs");
		titleright.setFont(font);
		titleright.setFont(new Font("TIMES NEW ROMAN", Font.BOLD, 20));
		pr.gridx =0;
		pr.gridy =0;
		panelright.add(titleright, pr);
		newrepairs = new JButton("New Repairs");
		newrepairs.setFont(font);
		// The right-panel buttons are placed with pl, so they inherit pl's current insets and
		// anchor from the left panel.
		pl.gridx = 0;
		pl.gridy = 1;
		newrepairs.setPreferredSize(new Dimension(310,30));
		panelright.add(newrepairs, pl);
		
		searchrepairs = new JButton("Search Repairs");
		searchrepairs.setFont(font);
		pl.gridx = 0;
		pl.gridy = 2;
		searchrepairs.setPreferredSize(new Dimension(310,30));
		panelright.add(searchrepairs, pl);
		
		panelright.setBorder(BorderFactory.createEtchedBorder(Color.BLACK, Color.BLACK));
		
		editrepairs = new JButton("Edit Customer/Repairs");
		editrepairs.setFont(font);
		pl.gridx = 0;
		pl.gridy = 3;
		editrepairs.setPreferredSize(new Dimension(310,30));
		panelright.add(editrepairs, pl);
		
		// The logo goes on top, customers at the left, tasks in the centre, repairs at the right
		// and panelbkup at the bottom; the centre panel takes any extra width.
		panel.add(panellogo, BorderLayout.PAGE_START);
		panel.add(panelleft, BorderLayout.LINE_START);
		panel.add(panelmiddle, BorderLayout.CENTER);
		panel.add(panelright, BorderLayout.LINE_END);
		panel.add(panelbkup, BorderLayout.PAGE_END);
		tabbedpane.add("Manager Main", panel);
		
		// Calling connection util connecting to SQL database
		getConnection();
		
		// Buttons
		
		newrepairs.addActionListener(this);
		searchrepairs.addActionListener(this);
		editrepairs.addActionListener(this);
		repairnotcollected.addActionListener(this);
		removecustomers.addActionListener(this);
		warrantycheck.addActionListener(this);
		// These buttons belong to screens held as fields for the Manager's lifetime, so
		// registering them once here is enough.
		er2.er.repIDbutton.addActionListener(this);
		rc2.rc.newbutton.addActionListener(this);
		rc2.rc.donebutton.addActionListener(this);
		rc2.rc.forgotbutton.addActionListener(this);
		ur2.ur.forgotbutton.addActionListener(this);

	}
	
	 /**
	  * Resolves path relative to Manager's location on the classpath. It returns null when the
	  * resource is missing, which leaves the label or button without an icon instead of throwing.
	  */
	 protected static ImageIcon createImageIcon(String path) {
	        URL imgURL = Manager.class.getResource(path);
	        if (imgURL != null) {
	            return new ImageIcon(imgURL);
	        } else {
	            System.err.println("Couldn't find file: " + path);
	            return null;
	        }
	    }

	@Override
	public void actionPerformed(ActionEvent e) {
		
		// Each branch adds a panel as a tab, selects it and wraps its header in CloseTabButton.
		// The index is looked up after adding because CloseTabButton reads the title and icon at
		// that index. Failures are printed to standard output, and a tab already added stays open.
		if (e.getSource() == newrepairs) {
			
			try {
				
				// panel2 is the same component on every click. JTabbedPane removes a component's
				// existing tab before adding it again, so a second click moves this tab to the end
				// instead of duplicating it.
				tabbedpane.add("Repair Choice",rc2.rc.panel2);			
				tabbedpane.setSelectedComponent(rc2.rc.panel2);
				new CloseTabButton(tabbedpane, tabbedpane.indexOfComponent(rc2.rc.panel2));
			
				
			 } catch (Exception ea5){
				   	System.out.println("NewRepairs button error - Manager.java");
			   }	
		}
        else if (e.getSource() == searchrepairs) {
        	
        	try{
        	// Creates a new SearchRepairs2 on each click, so every click opens another independent
        	// Search Repairs tab.
        	SearchRepairs2 sr2 = new SearchRepairs2();
        	tabbedpane.add("Search Repairs", sr2.sr.panel);
        	tabbedpane.setSelectedComponent(sr2.sr.panel);
        	new CloseTabButton(tabbedpane, tabbedpane.indexOfComponent(sr2.sr.panel));

			} catch (Exception ea5){
    		System.out.println("SearchRepairs button error - Manager.java");
			   	}
			
		}
        else if (e.getSource() == editrepairs) {
        	
			 try {
				   				
				tabbedpane.add("Edit Repairs", er2.er.panel1);
				tabbedpane.setSelectedComponent(er2.er.panel1);
				new CloseTabButton(tabbedpane, tabbedpane.indexOfComponent(er2.er.panel1));			
				
			 } catch (Exception ea5){
				 
				   				System.out.println("Editrepairs button error - Manager.java");
							   }
			
		}
        else if (e.getSource() == repairnotcollected) {
        	
        	
        	try {
        		RepairNotCollected2 rnc2 = new RepairNotCollected2();
				tabbedpane.add("Collection Check", rnc2.rn.panel);
				tabbedpane.setSelectedComponent(rnc2.rn.panel);
				new CloseTabButton(tabbedpane, tabbedpane.indexOfComponent(rnc2.rn.panel));
				
				
			 } catch (Exception ea5){
				 
				   	 System.out.println("Reapirnotcollected button error - Manager.java");
							   }
        	   	
        }
        else if (e.getSource() == removecustomers) {
        	
			 try {
				  
				 RemovesCustomers2 rc3 = new RemovesCustomers2();
				 tabbedpane.add("Remove Customers", rc3.rcc.panel);
				 tabbedpane.setSelectedComponent(rc3.rcc.panel);
				new CloseTabButton(tabbedpane, tabbedpane.indexOfComponent(rc3.rcc.panel));
						
			 } catch (Exception ea5){
				 
				   	System.out.println("Removecustomers button error - Manager.java");
							   }
        	
        }
        else if (e.getSource() == warrantycheck) {
        	
        	try {
        		// Shows an error dialog and opens no tab.
        		JOptionPane.showMessageDialog(null,   "Please Purchase Full Version. Not available in Trial Version", "Please Purchase Full Version", JOptionPane.ERROR_MESSAGE); 
				 
		     } catch (Exception ea5){
		    	 System.out.println(ea5);
		   	System.out.println("Warranty Check button error - Manager.java");
					   }
	    	
	    }
        else if (e.getSource() == contactcustomer) {
        	
			 try {
				  
				JOptionPane.showMessageDialog(null,   "Please Purchase Full Version. Not available in Trial Version", "Please Purchase Full Version", JOptionPane.ERROR_MESSAGE); 
				 
			 } catch (Exception ea5){
				 
				   				System.out.println("Contactcustomer button error - Manager.java");
							   }
			
		}
        else if (e.getSource() == er2.er.repIDbutton){
        	
        	System.out.println("Edit Repair ID check");
       	 
		   	 try {
		  
		   		 // Reuses er2's form panel, so repeated clicks move one tab rather than stacking
		   		 // copies.
		   		 tabbedpane.addTab("Edit Repairs2", er2.nr2.nr.panel);
		   		 tabbedpane.setSelectedComponent(er2.nr2.nr.panel);
		   		 new CloseTabButton(tabbedpane, tabbedpane.indexOfComponent(er2.nr2.nr.panel));
		   		 // er2 opens its own connection, runs showDB and closes that connection, leaving
		   		 // Manager's con untouched.
		   		 er2.getConnection();
		   		 er2.showDB();
		   		 er2.con.close();
		   	 }
		   	 catch (Exception ae3) {
		   		 System.out.println("custIDbutton  - EditRepairs2 in Manager class.");			   		
		   	 }
        }
        else if (e.getSource() == rc2.rc.newbutton) {
   		 System.out.println("New Customer test");
   		 try {
   		 
   			 // A fresh empty form on each click, unlike the done-button branch, which fills one.
   			 NewRepairs2 nr3 = new NewRepairs2();
   			 tabbedpane.addTab("New Repairs", nr3.nr.panel);
   			 tabbedpane.setSelectedComponent(nr3.nr.panel);
   			 new CloseTabButton(tabbedpane, tabbedpane.indexOfComponent(nr3.nr.panel));
   			
   		 }
   		 catch (Exception ea2) {
   			 System.out.println("RepairChoice.java error - MainGUI2.java");
   		 }
        }
        else if (e.getSource() == rc2.rc.forgotbutton){
   		 	System.out.println("forgotton custIDbutton");
   		 	try {
   		 		
   		 		// Both forgot buttons (this one and ur2's) open a new ForgottonCustID tab with the
   		 		// same title, so repeated clicks add more tabs.
   		 		ForgottonCustID fc = new ForgottonCustID();
   		 		tabbedpane.addTab("Forgot CustomerID", fc.panel);
   		 		tabbedpane.setSelectedComponent(fc.panel);
   		 		new CloseTabButton(tabbedpane, tabbedpane.indexOfComponent(fc.panel));
   		 	}
   		 	catch (Exception ae3) {
   		 		System.out.println("RepairChoice2 - donebutton error in MainGUI2 class");
   		 	}
        }
        else if (e.getSource() == ur2.ur.forgotbutton){
  		 	System.out.println("forgotton custIDbutton");
  		 	try {
  		 		
  		 		ForgottonCustID fc = new ForgottonCustID();
  		 		tabbedpane.addTab("Forgot CustomerID", fc.panel);
  		 		tabbedpane.setSelectedComponent(fc.panel);
  		 		new CloseTabButton(tabbedpane, tabbedpane.indexOfComponent(fc.panel));
  		 	}
  		 	catch (Exception ae3) {
  		 		System.out.println("Forgotton CustID -  error in MainGUI2 class");
  		 	}
        }
       
        else if (e.getSource() ==  markrepairs) {
        	
        	try{
        		AllRepairs2 ar2 = new AllRepairs2();
        		tabbedpane.addTab("All Repairs", ar2.ar.panel);
        		tabbedpane.setSelectedComponent(ar2.ar.panel);
        		new CloseTabButton(tabbedpane, tabbedpane.indexOfComponent(ar2.ar.panel));
        	} catch (Exception ae3) {
        		System.out.println(ae3);
  		 		System.out.println("Mark Repairs Completed -  error in MainGUI2 class");
        	}
        }
        else if (e.getSource() ==  customercollection) {
        	try {
        		// Like panel2 above, ur2's panel is one shared component, so clicking again moves
        		// the existing tab.
        		tabbedpane.add("Update Repairs", ur2.ur.panel1);
				tabbedpane.setSelectedComponent(ur2.ur.panel1);
				new CloseTabButton(tabbedpane, tabbedpane.indexOfComponent(ur2.ur.panel1));
        		
      		} catch (Exception ea5){
            	System.out.println("Updaterepairs button error - Manager.java");
			   }}
        else if (e.getSource() == rc2.rc.donebutton) {
   		 
   		 System.out.println("done button check");
   		 try {
   		 
   			// Opened before the lookup, so the form appears even if the query below fails.
   			NewRepairs2 nr5 = new NewRepairs2();
   			tabbedpane.addTab("Existing Customers", nr5.nr.panel);
   			tabbedpane.setSelectedComponent(nr5.nr.panel);
   			new CloseTabButton(tabbedpane, tabbedpane.indexOfComponent(nr5.nr.panel));
					// getConnection prints instead of throwing, so on failure con keeps its
					// previous value (null if it was never opened). A null or closed connection
					// makes prepareStatement throw into the inner catch, leaving the form empty.
					getConnection();
	
   					String query = "select * from customers where CUST_ID = ?";
   					try {
   						PreparedStatement stmt2 = con.prepareStatement(query);
   						// The typed customer ID is bound as a parameter rather than concatenated
   						// into the SQL text.
   						stmt2.setString(1, rc2.rc.custIDfield.getText());
   						ResultSet rs = stmt2.executeQuery();
            		// fills the new repair form with the existing customer's details
            		while(rs.next()){
            			String ID = rs.getString(1);
            			String firstname = rs.getString(2);
            			String lastname = rs.getString(3);
            			String addr = rs.getString(4);
            			String city = rs.getString(5);
            			String postcode = rs.getString(6);
            			String tel = rs.getString(7);
            			nr5.nr.fnamefield.setText(firstname);
           				nr5.nr.lnamefield.setText(lastname);
           				nr5.nr.addressfield.setText(addr);
           				nr5.nr.cityfield.setText(city);
           				nr5.nr.postcodefield.setText(postcode);
           				nr5.nr.telfield.setText(tel);
            			}
            		stmt2.close();
            		rs.close();
            		// Closes the connection, so any later use of con must call getConnection
            		// first, as this branch does at its start.
            		con.close();
   			} catch(Exception ea){
   				System.out.println("Edit button error");
   			}
   		 }
   		 catch (Exception ea7) {
   			 System.out.println("Proceed button error - RepairChoice2");
   		 }	 									
   		 }
	}
	
	 /**
	  * Loads the SQLite JDBC driver and opens repair.db, resolved against the process working
	  * directory, then creates the Statement s. Errors are printed rather than thrown, so callers
	  * receive the previous con (null if none was ever opened) and must cope with that.
	  */
	 public Connection getConnection() throws SQLException {
	    	
	    	try {
	            Class.forName("org.sqlite.JDBC").newInstance();
	            con = DriverManager.getConnection("jdbc:sqlite:repair.db");
	            s = con.createStatement(); 
	            System.out.println("Connected to Database");
	        }
	        catch (Exception e) {
	            System.out.println("Unable to connect to DB");
	        } 
	        return con;
	    }
	 
	 /** Tab header component with a button to close the tab */
	    public class CloseTabButton extends JPanel implements ActionListener {

	        private JTabbedPane pane;

	        /**
	         * index must already be a tab in pane. Its title and icon are copied into the label
	         * once, at construction.
	         */
	        public CloseTabButton(JTabbedPane pane, int index) {
	            this.pane = pane;            
	            setOpaque(false);

	            // make JLabel read titles from JTabbedPane
	            JLabel label = new JLabel(pane.getTitleAt(index), pane.getIconAt(index),
	                    SwingConstants.LEFT);
	            add(label);

	            ImageIcon ico = createImageIcon("closeblue.gif");
	            JButton btClose = new JButton(ico);      
	            btClose.setPreferredSize(new Dimension(17, 17));
	            add(btClose);
	            btClose.addActionListener(this);
	            
	            /* assign the component to tab to indicate that the tab component is connected to a tab**/
	            pane.setTabComponentAt(index, this);
	            
	            // remove the background from the button
	            btClose.setContentAreaFilled(false);
	            // The basic UI delegate replaces the installed look and feel's button styling, so
	            // only the 17-pixel icon is drawn.
	            btClose.setUI(new BasicButtonUI());

	            // Make the button not focusable
	            btClose.setFocusable(false);  
	            
	        }
	        /**
	         * Both return 17, matching btClose's 17 by 17 preferred size.
	         */
	        public int getIconWidth(){
	        	return 17;
	        }
	        public int getIconHeight(){
	        	return 17;
	        }

	        @Override
	        public void actionPerformed(ActionEvent e) {
	            // The index is looked up at click time rather than stored, because closing other
	            // tabs shifts indices. A result of -1 means this header is no longer attached, so
	            // nothing is removed.
	            int i = pane.indexOfTabComponent(this);
	            if (i != -1) {
	                pane.remove(i);
	            }
	        }
	    }

}
