/*
 * Shows a form that looks up technicians in repair.db by exact first and last name. The screen is
 * reached through the public field panel rather than by subclassing. The constructor fills the top
 * two of the four grid rows: the title, logo and instructions, then the name fields and Done. Each
 * Done click removes the previous result label and table, reconnects, and runs viewTable, which
 * adds a fresh label and table as the third and fourth rows. The con, s, uprs, table and
 * scrollpanel fields carry state from one click to the next.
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

public class ForgotTechID implements ActionListener {
	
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
	
	
	public ForgotTechID(){
		
    	// Four rows with 0 columns means the column count is worked out from the components: four
    	// components give one column, and a fifth would give ceil(5/4) = 2.
    	panel=new JPanel(new GridLayout(4,0));
    	
    	panelup=new JPanel(new GridBagLayout());
    	paneldown=new JPanel(new GridBagLayout());
    	panelmiddle=new JPanel(new GridBagLayout());
    	// This empty pane is never added, so the first Done click removes a pane that is not
    	// there, which does nothing.
    	scrollpanel=new JScrollPane();
    	
    	title=new JLabel("Forgotton Tech ID???");
    	gbc.gridx=0;
    	gbc.gridy=0;
    	title.setFont(new Font("TIMES NEW ROMAN",Font.PLAIN,20));
    	panelup.add(title,gbc);
    	// If logo5.gif is missing, the icon is null and the label shows no image.
    	ImageIcon ii = createImageIcon("logo5.gif");
    	logo=new JLabel(ii);
    	gbc.gridx=0;
    	gbc.gridy=1;
    	panelup.add(logo,gbc);
    	info=new JLabel("Enter First Name and Last Name to retreive TECH_ID");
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
        // Set after the first label is added, and GridBagLayout copies constraints at add time, so
        // only the later components get the 5-pixel left and bottom gaps.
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
        // Created once and added only by viewTable, so it appears just after a search.
        custidlabel=new JLabel("Please identifiy the Technician ID (CUST_ID) from the following record.");
        
        
        panel.add(panelup);
        panel.add(panelmiddle);
	}
	
	/**
	 * Opens a new SQLite connection to repair.db on every call. Errors are printed, not thrown, so
	 * on failure con keeps its previous value.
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
		
		// The scrollable, updatable result type is requested, but the rows are only read forward
		// once here.
		PreparedStatement ps = con.prepareStatement( "SELECT * from technicians where "+ "F_NAME = ? AND L_NAME = ?",ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_UPDATABLE); 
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
		
DefaultTableModel model = new DefaultTableModel(data, columns);
table = new JTable( model );  

// Sizes the viewport to the whole table, so a result with few rows takes no extra height.
table.setPreferredScrollableViewportSize(table.getPreferredSize());
scrollpanel=new JScrollPane(table);

  panel.add(custidlabel);			   
 panel.add(scrollpanel);
		    	
	}
	
	@Override
	public void actionPerformed(ActionEvent e){
		// Removing before querying lets repeated clicks replace the results instead of stacking
		// extra rows in the grid. If the query fails after the removal, only the upper two rows
		// stay visible.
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
					    * Resolves path against this class's location on the classpath. On a
					    * missing file it prints to standard error and returns null instead of
					    * throwing.
					    */
					   protected static ImageIcon createImageIcon(String path) {
							URL imgURL =ForgotTechID.class.getResource(path);
							if (imgURL != null) {
								return new ImageIcon(imgURL);
							} else {
								System.err.println("Couldn't find file: " + path);
								return null;
							} 
						}
}
