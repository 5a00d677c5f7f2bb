/*
 * Offers a lookup of customers in repair.db by exact first and last name, laid out in a panel of
 * four grid rows. The constructor adds the heading, logo and instructions, then the First Name and
 * Last Name fields with a Done button. A Done click clears the earlier result label and table,
 * opens a new connection, and calls viewTable to append the label and a table of every matching
 * customer. The shared fields con, s, uprs, table and scrollpanel hold the latest connection,
 * statement, result and view.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class ForgottonCustID implements ActionListener {
	
	 Connection con;
	    ResultSet uprs;
	    Statement s;
	JPanel panel,panelup,paneldown,panelmiddle;
	JLabel title;
	JLabel logo;
	JLabel info;
	JLabel fnamelabel;
	JLabel lnamelabel;
	JLabel custidlabel;
	JTextField fnamefield;
	JTextField lnamefield;
	JButton donebutton;
	JScrollPane scrollpanel;
	GridBagConstraints gbc=new GridBagConstraints();
	GridBagConstraints pm=new GridBagConstraints();
	GridBagConstraints pl=new GridBagConstraints();
	JTable table;
	
	public ForgottonCustID(){
		
    	// With 0 columns the grid uses as many columns as it needs for four rows; the four
    	// components added in total fit in one column.
    	panel=new JPanel(new GridLayout(4,0));
    	
    	panelup=new JPanel(new GridBagLayout());
    	paneldown=new JPanel(new GridBagLayout());
    	panelmiddle=new JPanel(new GridBagLayout());
    	// A placeholder that is never added, so the first removal in actionPerformed changes
    	// nothing.
    	scrollpanel=new JScrollPane();
    	
    	title=new JLabel("Forgotton Customer ID???");
    	gbc.gridx=0;
    	gbc.gridy=0;
    	title.setFont(new Font("TIMES NEW ROMAN",Font.PLAIN,20));
    	panelup.add(title,gbc);
    	// A null icon, from a missing logo5.gif, leaves the logo label blank.
    	ImageIcon ii = createImageIcon("logo5.gif");
    	logo=new JLabel(ii);
    
    	gbc.gridx=0;
    	gbc.gridy=1;
    	panelup.add(logo,gbc);
    	info=new JLabel("Enter First Name and Last Name to retreive CUST_ID");
    	gbc.gridx=0;
    	gbc.gridy=2;
    	info.setFont(new Font("TIMES NEW ROMAN",Font.PLAIN,16));
    	panelup.add(info,gbc);
    	
    	fnamelabel=new JLabel("First Name");
       
        pm.gridx=0;
        pm.gridy=0;
        panelmiddle.add(fnamelabel,pm);
                
        fnamefield=new JTextField(10);
        pm.gridx=1;
        pm.gridy=0;
        // Constraints are copied when each component is added, so this gap applies to the first
        // name field and every later field, label and button, but not to the label already placed.
        pm.insets=new Insets(0,5,5,0);
        panelmiddle.add(fnamefield,pm);
        
        lnamelabel=new JLabel("Last Name");
        pm.gridx=0;
        pm.gridy=1;
        panelmiddle.add(lnamelabel,pm);
        
        lnamefield=new JTextField(10);
        pm.gridx=1;
        pm.gridy=1;
        panelmiddle.add(lnamefield,pm);
        
        donebutton=new JButton("Done");
        pm.gridx=1;
        pm.gridy=2;
        donebutton.addActionListener(this);
        panelmiddle.add(donebutton,pm);
    	panelup.setBackground(Color.WHITE);
    	panelmiddle.setBackground(Color.WHITE);
    	paneldown.setBackground(Color.WHITE);
    	panel.setBackground(Color.WHITE);
        // Kept out of the panel until viewTable adds it above the result table.
        custidlabel=new JLabel("Please identifiy the Customer ID (CUST_ID) from the following record.");
        
        
        panel.add(panelup);
        panel.add(panelmiddle);
	}
	
	/**
	 * Every call replaces con with a new connection. Failures are only printed, so the method
	 * returns the old con, or null if none was ever opened.
	 */
	public Connection getConnection() throws SQLException {
   	
		try{
   		Class.forName("org.sqlite.JDBC").newInstance();
   		con = DriverManager.getConnection("jdbc:sqlite:repair.db");
   		s = con.createStatement();
   		System.out.println("Connected to Database");
   	}
   	catch(Exception e){
   		System.out.println("Unable to connect to DB");
   	
   	}
   	
   	return con;
   	}
	public void viewTable() throws Exception   {
		
		// Returns every customer whose names match exactly. For example, two people named alike
		// give two rows, one per CUST_ID.
		PreparedStatement ps = con.prepareStatement( "SELECT * from customers where "+ "F_NAME = ? AND L_NAME = ?"); 
		ps.setString(1, fnamefield.getText());
		ps.setString(2, lnamefield.getText());
		s = ps;
		uprs = ps.executeQuery();
		
		ResultSetMetaData md = uprs.getMetaData(); 
		int columnCount = md.getColumnCount(); 
		Vector columns = new Vector(columnCount); 
		for (int i = 1; i <= columnCount; i++ )  { 
		columns.add(md.getColumnName(i)); 
		} 

		Vector data = new Vector(); 
	
		while (uprs.next()) {
		Vector row = new Vector(columnCount);
		
		for (int i = 1; i <= columnCount; i++ )  { 
		row.add(uprs.getString(i)); 
		} 
		data.add(row); 
		}
		
// The model takes its headers from the column metadata and holds every value as a String.
DefaultTableModel model = new DefaultTableModel(data, columns);
table = new JTable( model );  

table.setPreferredScrollableViewportSize(table.getPreferredSize());
scrollpanel=new JScrollPane(table);

  panel.add(custidlabel);			   
 panel.add(scrollpanel);
		     	
	}
	
	@Override
	public void actionPerformed(ActionEvent e){
		// The order matters: the old result is removed first, then the query runs, then the panel
		// is laid out again. For example, a second search after one with results ends with exactly
		// four rows, not six.
		if(e.getSource()==donebutton){
			try {// refresh display first
					
				panel.remove(custidlabel);
				panel.remove(scrollpanel);
				getConnection();
				viewTable();
				
                panel.revalidate();
            	panel.updateUI(); 
				
			} 
			catch(Exception e2){ System.out.println("Done button error - ForgottonCustID.java");
			}
					}
		
	}
	/**
	 * Looks the file up relative to this class on the classpath and prints a message instead of
	 * throwing when it is absent.
	 */
	protected static ImageIcon createImageIcon(String path) {
		URL imgURL =ForgottonCustID.class.getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		} 
	}
}
