/*
 * Looks up repairs and customers in the SQLite file repair.db and shows them on er.panel1, which
 * the constructor adds to this panel after opening the connection. actionPerformed drives the
 * screen: forgotbutton lays out a first-name and last-name search row, and donebutton2 reconnects
 * and rebuilds two tables, the matching customers and then their repairs. showDB copies one
 * customer and one repair, chosen by the repIDfield text, into the fields reached through nr2. The
 * fields con, s and uprs are shared: every query runs on con, and each table build replaces s and
 * uprs with its own statement and result.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableModel;

public class EditRepairs2 extends JPanel implements ActionListener{

	EditRepairs er=new EditRepairs();
	/**
	 * Set by getConnection and replaced on each call; it stays null if the first connection
	 * attempt fails.
	 */
	Connection con;
	Statement s;
	ResultSet uprs;
	JTable table;
	JTable table2;
	
	NewRepairs2 nr2=new NewRepairs2();
	
	/**
	 * The connection is opened before the listeners are registered, so any button handler finds
	 * con set, or null if the driver or file could not be opened.
	 */
	public EditRepairs2() throws Exception{
		getConnection();
		this.add(er.panel1);
		
		er.repIDbutton.addActionListener(this);
		er.forgotbutton.addActionListener(this);
		er.donebutton2.addActionListener(this);
	}
	
	  /**
	   * Loads the SQLite JDBC driver by class name and opens repair.db, resolved against the
	   * working directory. Failures are caught here and only printed, so callers must not rely on
	   * the declared SQLException; they get the previous con, or null.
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
		
	/**
	 * Both loops copy every row they read into the same fields, so with several matches the last
	 * row wins, and with none the form keeps its earlier values. Any exception stops the copy
	 * where it happened.
	 */
	public void showDB(){
		// Both queries take the text of repIDfield and match it against REP_ID.
		String query1="select c.* from customers c, repairs r where r.REP_ID = ? AND r.CUST_ID = c.CUST_ID";
		String query="select * from repairs where REP_ID = ?";
		

	try{
	// productlist is emptied before getDepartmentList is called, so the setSelectedItem in the
	// repair loop works against whatever that call loads rather than a list left over from an
	// earlier lookup.
	nr2.getConnection();
	nr2.nr.productlist.removeAllItems();
	nr2.getDepartmentList();
	PreparedStatement stmt2=con.prepareStatement(query1);
	stmt2.setString(1, er.repIDfield.getText());
	PreparedStatement stmt3=con.prepareStatement(query);
	stmt3.setString(1, er.repIDfield.getText());

	ResultSet rs=stmt2.executeQuery();
	ResultSet rs3=stmt3.executeQuery();

		// Customer columns are read by position 1 to 7 (id, first name, last name, address, city,
		// postcode, phone), so a change in the customers column order would put values in the
		// wrong fields.
		while(rs.next()){
			//customer stuff set values
			String custid=rs.getString(1);
			String firstname=rs.getString(2);
			String lastname=rs.getString(3);
			String addr=rs.getString(4);
			String city=rs.getString(5);
			String postcode=rs.getString(6);
			String tel=rs.getString(7);
			nr2.nr.newcustidcheck.setText(custid);
			nr2.nr.fnamefield.setText(firstname);
			nr2.nr.lnamefield.setText(lastname);
			nr2.nr.addressfield.setText(addr);
			nr2.nr.cityfield.setText(city);
			nr2.nr.postcodefield.setText(postcode);
			nr2.nr.telfield.setText(tel);
		}

		// Repair columns are also read by position. Columns 2 and 5 are never copied into the form.
		while(rs3.next()){
			//repairs stuff set values
			
			String repid1=rs3.getString(1);
			String product1=rs3.getString(3);
			String manufacturer1=rs3.getString(4);
			String details1=rs3.getString(6);
			String other1=rs3.getString(7);
			nr2.nr.newrepidcheck.setText(repid1);
			// If product1 is not one of the loaded items, a non-editable combo box keeps its
			// current selection.
			nr2.nr.productlist.setSelectedItem(product1);
			nr2.nr.manufacturerfield.setText(manufacturer1);
			nr2.nr.detailsfield.setText(details1);
			nr2.nr.otherfield.setText(other1);
		}
	}
	catch(Exception ea){System.out.println("Edit button error");}
			}
		
		/**
		 * Finds customers whose F_NAME and L_NAME exactly equal the two text fields, then builds a
		 * table model from the result. For example, two matches on a seven-column table give a 2
		 * by 7 model whose headers come from the column metadata. Each call creates a new scroll
		 * pane in er.sp2, so the caller must remove the old one first.
		 */
		public void viewTable() throws Exception   {
		
		PreparedStatement ps = con.prepareStatement( "SELECT * from customers where "+ "F_NAME = ?" +" AND L_NAME = ?");
		ps.setString(1, er.fnamefield.getText());
		ps.setString(2, er.lnamefield.getText());
		// s and uprs now point at this query, replacing what getConnection or an earlier call left
		// there.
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
er.sp2 = new JScrollPane( table );
er.panel1.add(er.sp2);
		    
		
	}
		
		/**
		 * Joins repairs to customers on CUST_ID, so it lists every repair of every customer with
		 * that exact name. For example, two customers with the same name and three repairs between
		 * them give three rows. The new scroll pane goes in er.sp, and the old one must be removed
		 * by the caller.
		 */
		public void viewTable2() throws Exception   {
			
			PreparedStatement ps = con.prepareStatement( "SELECT r.* from repairs r, customers c where c."+"F_NAME = ?" +" AND c.L_NAME = ?"+" AND r.CUST_ID=c.CUST_ID");
			ps.setString(1, er.fnamefield.getText());
			ps.setString(2, er.lnamefield.getText());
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
	table2 = new JTable( model );  
	er.sp = new JScrollPane( table2 );
	er.panel1.add(er.sp);
	
		}
		@Override
		public void actionPerformed(ActionEvent e){
			// A click on repIDbutton takes neither branch below.
			if(e.getSource()!=er.repIDbutton){
				if(e.getSource()==er.forgotbutton){
					// Places six components across row 0 of paneldown, at columns 0 to 5.
					// GridBagLayout copies the constraints at each add, so pd can be changed
					// between adds. The insets set once apply to every component added after them.
					er.pd.gridx=0;
				    er.pd.gridy=0;
				    er.title.setFont(new Font("TIMES NEW ROMAN",Font.PLAIN,16));
				    er.pd.insets=new Insets(0,5,0,0);
				    // Adding a component that is already in paneldown moves it rather than
				    // duplicating it, so repeated clicks keep a single row.
				    er.paneldown.add(er.editlabel2,er.pd);
				    er.pd.gridx=1;
				    er.pd.gridy=0;
				    er.paneldown.add(er.fnamelabel,er.pd);
				    er.pd.gridx=2;
				    er.pd.gridy=0;
				    er.paneldown.add(er.fnamefield,er.pd);
				    er.pd.gridx=3;
				    er.pd.gridy=0;
				    er.paneldown.add(er.lnamelabel,er.pd);
				    er.pd.gridx=4;
				    er.pd.gridy=0;
				    er.paneldown.add(er.lnamefield,er.pd);
				    er.pd.gridx=5;
				    er.pd.gridy=0;
				    er.donebutton2.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.BLUE,Color.CYAN));
				    er.donebutton2.setPreferredSize(new Dimension(75,20));
				    er.paneldown.add(er.donebutton2,er.pd);
				    er.paneldown.validate();
				    er.paneldown.updateUI();
				}
				
				else if(e.getSource()==er.donebutton2){
					try {//now show table.
						// A new connection is opened on each click, so both queries below run on
						// it.
						getConnection();
						// Adding editlabel3 moves it to the end of panel1 before its table is
						// added. The result is the order editlabel3, customer table, editlabel4,
						// repair table, and the old tables are removed.
						er.panel1.add(er.editlabel3);
						// The previous table is taken out before viewTable adds a new one;
						// removing a pane that is not in panel1 changes nothing.
						er.panel1.remove(er.sp2);
						er.sp2.validate();
						er.sp2.updateUI();
						viewTable();
						
						er.panel1.validate();
					    er.panel1.updateUI();
						
						er.panel1.add(er.editlabel4);
							er.panel1.remove(er.sp);
							
							er.sp.validate();
							er.sp.updateUI();
						viewTable2();
						er.panel1.validate();
					    er.panel1.updateUI();
						
					}
					catch(Exception e8)	{System.out.println("EditRepairs2 - donebutton2 error");}
				}
			}
		}
}
