/*
 * Swing panel that looks up one customer in an SQLite repair database and shows three tables: the
 * customer record, the customer's repairs, and the customer's completed repairs with an editable
 * collected flag and a tick column. A click on the customer-ID button rebuilds all three in order
 * through viewTable, viewTable2 and viewTable3, which share the field con and the panels of the
 * UpdateRepairs instance ur. Ticking a row in the third table is acted on by its cell renderer,
 * which flips the row's collected state, moves the product price on the customer's receipt total,
 * adds or removes a warranty row, and rebuilds that table. The button handler, the renderer
 * branches, tableChanged and viewTable reopen con through getConnection, while viewTable2,
 * viewTable3 and the other queries use whatever con is open.
 */
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.plaf.UIResource;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class UpdateRepairs2 extends JPanel implements ActionListener, TableModelListener
{   
	/**
	 * Supplies every panel, button, field and constraint object this class fills; the text of its
	 * custIDfield is the customer ID bound into the queries.
	 */
	UpdateRepairs ur = new UpdateRepairs();
	/**
	 * Shared connection that getConnection closes and replaces, so statements and result sets made
	 * on an earlier connection stop working after any later getConnection call.
	 */
	Connection con;
	Statement s;
	/**
	 * Holds the result set of the most recent viewTable, viewTable2 or viewTable3 query.
	 */
	ResultSet uprs;
	JTable table;
	JTable table2;
	JTable table3;
	JTextField fnamefield, lnamefield, addressfield, cityfield, postcodefield, telfield, startfield, detailsfield, otherfield;
	/**
	 * Editor for column 1 of table3; its two choices are the exact strings the renderer compares
	 * against.
	 */
	JComboBox repcollected;
	String [] repcoll = {"Yes", "No"};
	
	/**
	 * Destination of receiptPrint's text; receiptPrint closes it after writing the receipt rows.
	 */
	BufferedWriter writer;
	
	public UpdateRepairs2() throws Exception
	{
		repcollected = new JComboBox (repcoll);
		
		// This panel handles all three buttons in actionPerformed, telling them apart by event
		// source.
		ur.repIDbutton.addActionListener(this);
		ur.custIDbutton.addActionListener(this);
		ur.receiptbutton.addActionListener(this);
		
		fnamefield = new JTextField(10);
		lnamefield = new JTextField(10);
		addressfield = new JTextField(10);
		cityfield = new JTextField(10);
		postcodefield = new JTextField(10);
		telfield = new JTextField(10);
		startfield = new JTextField(10);
		detailsfield = new JTextField(10);
		otherfield = new JTextField(10);
		
		// getConnection catches every exception itself, so construction goes on even when the
		// database cannot be opened.
		getConnection();
		
		add(ur.panel1);
	}
	
	/**
	 * Loads the SQLite JDBC driver, closes the current connection if there is one, opens repair.db
	 * and makes a fresh Statement s. Any failure is only printed, so the returned con can be null
	 * on a first call, or closed when the close succeeded but the reopen did not.
	 */
	public Connection getConnection() throws SQLException
	{
		try
		{
				Class.forName("org.sqlite.JDBC").newInstance(); //Load the Sqlite DB Driver Class  
				if (con != null) con.close(); // the one it replaces, e.g. the custIDbutton's before viewTable's
				// The path is relative to the working directory, and SQLite creates the file when
				// it does not exist.
				con = DriverManager.getConnection("jdbc:sqlite:repair.db");   // Initialise the connection to the DB
				s = con.createStatement();
			System.out.println("Connected to Database");
		}	
		catch (Exception e)
		{
			System.out.println("Unable to connect to DB");
		}
		return con;
	}	
	
	/**
	 * Binds the values to the placeholders in order, 1-based, e.g. prepare(sql, "7", "12") sets
	 * the first ? to "7" and the second to "12". Callers pass one value per question mark, and the
	 * returned statement stays open.
	 */
	private PreparedStatement prepare(String sql, Object... params) throws SQLException
	{
		PreparedStatement ps = con.prepareStatement(sql);
		for (int i = 0; i < params.length; i++)
		{
			ps.setObject(i + 1, params[i]);
		}
		return ps;
	}
	
	/**
	 * Reopens con, then shows the customer whose CUST_ID equals custIDfield's text as a new JTable
	 * at grid cell (0,1) of paneltable, under the label the button handler puts at (0,0). An
	 * unmatched ID gives headers with no rows.
	 */
	public void viewTable() throws Exception
	{
	getConnection();
    s = con.createStatement();
    uprs = prepare("SELECT * from customers where CUST_ID = ?", ur.custIDfield.getText()).executeQuery();
    ResultSetMetaData md = uprs.getMetaData();
    int columnCount = md.getColumnCount();

     // Get column names
     Vector columns = new Vector(columnCount);

     // JDBC column indices start at 1, so the loop runs 1..columnCount inclusive.
     for (int i = 1; i <= columnCount; i++)  
     {
     	columns.add( md.getColumnName(i) );
     }

     // Get row data
     Vector data = new Vector();
     while (uprs.next())
     {
     	Vector row = new Vector(columnCount);

     	for ( int i = 1; i <= columnCount; i++ )
        {
        	// Every value is read as a string, whatever its column type.
        	row.add( uprs.getString(i));
        }
        
        data.add(row);
	 }       
     		
	DefaultTableModel model = new DefaultTableModel( data, columns );
	table = new JTable(model);
    ur.ptable.gridx = 0;
    ur.ptable.gridy = 1;
    // Sizes the viewport to the whole table so the scroll pane shows every row without scrolling.
    table.setPreferredScrollableViewportSize(table.getPreferredSize());
    
    ur.paneltable.add(new JScrollPane(table), ur.ptable);	
	}
	
	public void viewTable2() throws Exception	//the customer's repairs into table2; the last REP_ID goes into repIDfield
	{
		// Uses the connection the caller opened; only repairs columns are returned, because the
		// select is r.*.
		s = con.createStatement();
    	uprs = prepare("SELECT r.* from repairs r, customers c where c.CUST_ID = ? AND r.CUST_ID=c.CUST_ID", ur.custIDfield.getText()).executeQuery();

		ResultSetMetaData md = uprs.getMetaData();
		int columnCount = md.getColumnCount();

		// Get column names
		Vector columns = new Vector(columnCount);

		for(int i=1; i<=columnCount; i++) 
		{
			columns.add( md.getColumnName(i) );
		}

		// Get row data
		Vector data = new Vector();
		
		
		while ( uprs.next() )
		{
			// Overwritten on each row, so after the loop repIDfield holds the REP_ID of the last
			// row returned, and keeps its old text when none match.
			String repid = uprs.getString(1);
			ur.repIDfield.setText(repid); //copies repairs ID from table and puts it in field
				
			Vector row = new Vector(columnCount);
			
			for ( int i=1; i<=columnCount; i++ )
			{
				row.add( uprs.getString(i) );
			}
			
			
			data.add(row);
		}

		// Create table with database data
		DefaultTableModel model = new DefaultTableModel( data, columns );
		table2 = new JTable(model);
		
		table2.setPreferredScrollableViewportSize(table2.getPreferredSize());
		// Stores the new scroll pane in ur.sp so the next rebuild's panel1.remove(ur.sp) takes out
		// this one.
		ur.sp = new JScrollPane(table2);
		ur.panel1.add(ur.sp);
		table2.revalidate();
	}
	
	public void viewTable3() throws Exception		//the customer's completed repairs from repairscompletion into table3
	{
	    s = con.createStatement();
	    // The join keeps only completion rows whose repairs row is marked Completed and belongs to
	    // the customer.
	    uprs = prepare("SELECT r.* from repairscompletion r, repairs r2 where r2.Repair_Status = 'Completed' AND r2.CUST_ID = ?" 
	    + " AND r.REP_ID = r2.REP_ID", ur.custIDfield.getText()).executeQuery();
		
		ResultSetMetaData md = uprs.getMetaData();
		int columnCount = md.getColumnCount();

		// Get column names
		Vector columns = new Vector(columnCount);
		

		for(int i=1; i<=columnCount; i++) 
		{
			columns.add( md.getColumnName(i) );
		}      
				
		// Get row data
		Vector data = new Vector();
		
		
		while ( uprs.next() )
	     {

	         Vector row = new Vector(columnCount);
			
			for ( int i=1; i<=columnCount; i++ )
				{
				  row.add( uprs.getString(i) );
				
				}
			
			
			row.addElement(new JCheckBox());
			
			data.add(row);
		}

		
		DefaultTableModel model = new DefaultTableModel( data, columns );
		// Registers tableChanged, so every change to a cell, including the renderer clearing a
		// tick, reopens con.
		model.addTableModelListener(this);
		table3 = new JTable(model);
		// getColumn throws IllegalArgumentException unless a column is headed CheckBox, and the
		// DefaultCellEditor over a JCheckBox stores Boolean values, which the renderer tests for a
		// tick.
		table3.getColumn("CheckBox").setCellEditor(new DefaultCellEditor(new JCheckBox()));
		TableColumn listcolumn = table3.getColumnModel().getColumn(1);
		
		listcolumn.setCellEditor(new DefaultCellEditor(repcollected)); //Repair_Collected combo
		
				
		table3.setPreferredScrollableViewportSize(table3.getPreferredSize());
		ur.sp2 = new JScrollPane(table3);
		ur.panel1.add(ur.sp2);		
		
		// The label and receipt button are stacked at (0,0) and (0,1) of paneldown, placed below
		// the table.
		ur.pl.gridx = 0;
    	ur.pl.gridy = 0;
		ur.paneldown.add(ur.editlabel6, ur.pl);
		
		ur.pl.gridx = 0;
    	ur.pl.gridy = 1;
		ur.paneldown.add(ur.receiptbutton, ur.pl);
		
    	ur.panel1.add(ur.paneldown);
		

		
		// The renderer is where a tick takes effect, since its paint method runs the database
		// updates.
		table3.getColumnModel().getColumn(3).setCellRenderer(new CheckBox2()); //CheckBox column of table3
		table3.revalidate();
	}	
	
	public void receiptPrint()
	{
		try
		{
			// rec3 yields one 1/0 row telling whether the customer's completion rows share a
			// single Full_Repair_Status: two Completed rows give a count of 1, hence 1; one
			// Completed and one Uncompleted give 2, hence 0.
			String rec3 = "select (select count(distinct Full_Repair_Status) from repairscompletion r,repairs r2 where r2.CUST_ID = ?" 
			+ " AND r2.REP_ID = r.REP_ID) = 1";
			String rec4 = "select * from receipt where CUST_ID = ?";
			String custid2;	//customer id
			String totalid1;//total id
			String dateid1;	//date id
			
			PreparedStatement stmt7 = con.prepareStatement(rec3);
			stmt7.setString(1, ur.custIDfield.getText());
			ResultSet rs2 = stmt7.executeQuery();
			// The loop runs once for that single row, whatever its value, and writes one receipt
			// block per receipt row of the customer, showing a dialog after each block.
			while (rs2.next())
			{
				String aa = rs2.getString(1);

					PreparedStatement stmt8 = con.prepareStatement(rec4);
					stmt8.setString(1, ur.custIDfield.getText());
					ResultSet rs3 = stmt8.executeQuery();
					while (rs3.next())
					{
						custid2 = rs3.getString(1);
						totalid1 = rs3.getString(2);
						dateid1 = rs3.getString(3);
					
														
						
						writer.write("-----Receipt-------");
						writer.newLine();
						writer.write("");
						writer.newLine();
						writer.write("Customer ID: " + custid2);
						writer.newLine();
						writer.write("Total Payment = " + totalid1);
						writer.newLine();
						writer.write("Collection Date: " + dateid1);
						writer.newLine();
						writer.write("");
						writer.newLine();
						JOptionPane.showMessageDialog(null, "Now print Receipt for Customer.");
					}
					// After this close the writer takes no further writes.
					writer.close(); //flushes when writing is done.
		
			}
		}
		catch (Exception ea8)
		{
			System.out.println("Receiptprint error");
		}
	}
	
	/**
	 * Removes the customer's completion rows, found through repairs.CUST_ID, and then the
	 * customer's receipt rows; repairs rows stay. A failure in the first delete skips the second.
	 */
	public void DeleteRepairs()
	{
		try
		{
			String delrepairs = "DELETE from repairscompletion where REP_ID IN (SELECT REP_ID from repairs where CUST_ID = ?)";
			String delreceipt = "DELETE from receipt where CUST_ID = ?";
			
			PreparedStatement stmt7 = prepare(delrepairs, ur.custIDfield.getText());
			stmt7.executeUpdate();
			stmt7.close();
			stmt7 = prepare(delreceipt, ur.custIDfield.getText());
			stmt7.executeUpdate();
			stmt7.close();
		}
		catch (Exception e7)
		{
			System.out.println(e7);
			System.out.println("ReceiptDeleteRepairs() method error - near line 286");
		}
	}
	
	/**
	 * Removes every receipt row for the customer in custIDfield.
	 */
	public void DeleteReceipt()
	{
		try
		{
			String delreceipt = "DELETE from receipt where CUST_ID = ?";
			
			PreparedStatement stmt7 = prepare(delreceipt, ur.custIDfield.getText());
			stmt7.executeUpdate();
			stmt7.executeUpdate();
			stmt7.close();
		}
		catch (Exception e7)
		{
			System.out.println(e7);
			System.out.println("ReceiptDeleteRepairs() method error - near line 286");
		}
	}
	
	/**
	 * Stamps the customer's receipt rows with SQLite's date(), the current UTC date as YYYY-MM-DD.
	 * An update failure is only printed, but a failure of the close in finally reaches the caller
	 * as SQLException.
	 */
	public void updateReceiptTable1() throws SQLException
	{
		PreparedStatement stmt3 = null;
		String date5 = "UPDATE receipt set Date = date() where CUST_ID = ?";
		
		try
		{
			stmt3 = prepare(date5, ur.custIDfield.getText());
	      	stmt3.executeUpdate();

		}
		catch (Exception e)
		{
			System.out.println("Update table receipt- date error - look in UpdateRepairs2.java");
		}
		finally 
		{
			if (stmt3 != null)
			{ 
				stmt3.close(); 
			}
		}	

	}
	
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource()==ur.custIDbutton)
		{
			try
			{
								
				// viewTable replaces this connection at once with its own, and viewTable2 and
				// viewTable3 then run on the one viewTable opened.
				getConnection();
				// Clears the previous customer's table and receipt controls before anything is
				// added back.
				ur.paneltable.removeAll();
				ur.paneldown.removeAll();
				ur.paneltable.validate();
				ur.paneltable.updateUI();
				
				ur.ptable.gridx = 0;
    			ur.ptable.gridy = 0;
    			
				ur.paneltable.add(ur.editlabel3, ur.ptable);
				viewTable();
				ur.panel1.validate();
				ur.panel1.updateUI();				
				
				// Adding a component already in panel1 moves it to the end, so on repeat clicks
				// each label lands just before the table rebuilt after it.
				ur.panel1.add(ur.editlabel4);
				// Removing the old scroll pane before viewTable2 adds a new one keeps a single
				// repairs table in panel1.
				ur.panel1.remove(ur.sp); //repairs2
				ur.sp.validate();
				ur.sp.updateUI(); 
				viewTable2();
				ur.panel1.validate();
				ur.panel1.updateUI();				
				
				ur.panel1.add(ur.editlabel5);
				ur.panel1.remove(ur.sp2); //repairs2
				ur.sp2.validate();
				ur.sp2.updateUI(); 
				viewTable3();
				ur.panel1.validate();
				ur.panel1.updateUI();					
				
				
			}
			catch (Exception e2)
			{
				System.out.println("custIDbutton error - UpdateRepairs2.java");
			}
		}
		else if (e.getSource()==ur.receiptbutton)
		{
			try
			{
				
				
				// Shows an error dialog, then rebuilds table3 on a fresh connection and closes it
				// at the end.
				getConnection();
				ur.panel1.revalidate();
				ur.panel1.updateUI();
				
				JOptionPane.showMessageDialog(null, "Please Purchase Full Version. Not available in Trial Version","Please Purchase Full Version", JOptionPane.ERROR_MESSAGE);
				
				// viewTable3 adds a new scroll pane, so the old one is taken out first.
				ur.panel1.remove(ur.sp2); //repairs2
				viewTable3();
				
				ur.panel1.revalidate();
				ur.panel1.updateUI();
				
				
				con.close();
			}
			catch (Exception ea8)
			{
				System.out.println(ea8);
				System.out.println("Receiptbutton - error in UpdateRepairs2.java - line 363");
			}
		}
	}
	
   	/**
   	 * Paints the tick column as a centered checkbox. When the painted cell is selected and holds
   	 * Boolean.TRUE, it also runs the collect or reverse update for that row.
   	 */
   	class CheckBox2 extends JCheckBox implements TableCellRenderer, UIResource 
	{
	    /**
	     * Border for cells without focus, in place of the look-and-feel focus border.
	     */
	    public Border empBorder = new EmptyBorder (5, 5, 5, 5 );
	    
	    public CheckBox2()
	    {
			setHorizontalAlignment( JLabel.CENTER );
			setBorderPainted(true);
		}
		
		/**
		 * Adds a receipt row for the customer with total 0 and today's date, which the price
		 * updates later add to or subtract from. Any failure is swallowed, and only a blank line
		 * is printed.
		 */
		public void insertReceiptTable()
		{
			PreparedStatement stmt10 = null;
			
			try
			{
				stmt10 = prepare("INSERT INTO receipt VALUES(?,0,date())", ur.custIDfield.getText());
				stmt10.executeUpdate();
			}
			catch (Exception e) 
			{
				System.out.println("");
			}
		}
		
		public void insertWarrantyTable()
		{
		
		}
		
		public Component getTableCellRendererComponent(JTable table, Object value,  
		boolean isSelected, boolean hasFocus, int row, int column)
		{
			if (isSelected) 
			{
				setForeground(table.getSelectionForeground());
				super.setBackground(table.getSelectionBackground());
				
				// query and query11 turn a 'No' row into Completed/'Yes', and query2 and query12
				// do the reverse. The Repair_Collected guard makes each update match nothing when
				// the row is already in the target state, which the changed count detects.
				String query = "UPDATE repairscompletion set Full_Repair_Status = 'Completed', Repair_Collected = 'Yes' where Repair_Collected = 'No' AND REP_ID= ?";
				String query2 = "UPDATE repairscompletion set Full_Repair_Status = 'Uncompleted', Repair_Collected = 'No' where Repair_Collected = 'Yes' AND REP_ID= ?";
				String query11 = "UPDATE repairscompletion2 set Full_Repair_Status = 'Completed', Repair_Collected = 'Yes' where Repair_Collected = 'No' AND REP_ID= ?";
				String query12 = "UPDATE repairscompletion2 set Full_Repair_Status = 'Uncompleted', Repair_Collected = 'No' where Repair_Collected = 'Yes' AND REP_ID= ?";
				String receipt1 = "SELECT (SELECT count(distinct Full_Repair_Status) from repairscompletion) =1";
				String receipt2 = "UPDATE receipt set Total = Total-(select d.Price from depprices d, repairs r where r.Product_Type = '"+table.getModel().getValueAt(row,2)+"'" +" and r.Product_Type = d.Department_Type AND r.Repair_Status = 'Uncompleted') where CUST_ID = " + ur.custIDfield.getText();
				String deletewarranty = "Delete from warrantycheck where REP_ID = ?";
				String rec2 = "select exists (select Full_Repair_Status from repairscompletion where Full_Repair_Status <> 2 or Full_Repair_Status is null) as checkingstatus";
				// Only a tick, which the CheckBox editor stores as true, collects or reverses the
				// repair. The tick is taken back first, so each one acts once however often the
				// selected row is painted.
				boolean ticked = Boolean.TRUE.equals(value);
				if (ticked)
				{
					// setValueAt fires tableChanged right away, which reopens con before
					// insertReceiptTable uses it.
					table.getModel().setValueAt(null, row, column);
					insertReceiptTable();
				}
			
				PreparedStatement stmt10 = null;
				
				String repairquery = "Select * from repairs where CUST_ID = ?" 
				+ " AND REP_ID = ?";
					
				String receipttotal; 
				String cusid;
				String repid;
				String repproducttype;
				// Cell (row,1) is the Repair_Collected value in table3's model; 'No' means this
				// tick collects the repair.
				if(ticked && table.getModel().getValueAt(row,1).equals("No"))
					{
						try
						{				
							getConnection();
							// The price and warranty follow only when the database row really
							// changed, since the Repair_Collected combo can leave the table showing
							// another state than the database.
							int changed = prepare(query, table3.getModel().getValueAt(row,0)).executeUpdate();
							// repairscompletion2 receives the same change, but only
							// repairscompletion's count decides what follows.
							prepare(query11, table3.getModel().getValueAt(row,0)).executeUpdate();
							// Looks up the repairs row for this customer and REP_ID to get its
							// product type and CUST_ID.
							ResultSet rs5 = prepare(repairquery, ur.custIDfield.getText(), table3.getModel().getValueAt(row,0)).executeQuery();						
							if (changed > 0 && rs5.next())
							{
							 	repid = rs5.getString(1);
							 	cusid = rs5.getString(2);
							  	repproducttype = rs5.getString(3);
			
							  	System.out.println("REP_ID = " + repid);
							  	System.out.println("CUST_ID = " + cusid);
							  	System.out.println("Product_Type = " + repproducttype);
							
		  						// Adds the department price for the product type: with Total 0 and
		  						// a Price of 40, Total becomes 40. If no price matches, the
		  						// subquery gives NULL and Total becomes NULL.
		  						receipttotal = "UPDATE receipt set Total = Total+(select d.Price from depprices d, repairs r where r.Product_Type = ?"
		  						+ " AND REP_ID = ? AND r.Product_Type = d.Department_Type) where CUST_ID = ?";
							  	prepare(receipttotal, repproducttype, table3.getModel().getValueAt(row,0), cusid).executeUpdate();
							  	
							  	// Records a warranty row with REP_ID, customer ID, today's date
							  	// and two '-' values.
							  	stmt10 = prepare("INSERT INTO warrantycheck VALUES(?,?,date(),'-','-')", table.getModel().getValueAt(row,0), ur.custIDfield.getText());
								stmt10.executeUpdate();
		
							}

							// Removing the label, table and paneldown lets viewTable3 add them
							// back in the order label, table, paneldown.
							ur.panel1.remove(ur.editlabel5);
							ur.panel1.remove(ur.sp2); //repairs2
							ur.panel1.remove(ur.paneldown);
							ur.sp2.validate();
							ur.sp2.updateUI(); 
							ur.panel1.add(ur.editlabel5); 
							viewTable3();
							ur.panel1.validate();
							ur.panel1.updateUI();
							
							ur.pl.gridx = 0;
					    	ur.pl.gridy = 0;
							ur.paneldown.add(ur.editlabel6, ur.pl);
							
							ur.pl.gridx = 0;
					    	ur.pl.gridy = 1;
							ur.paneldown.add(ur.receiptbutton, ur.pl);
							
					    	ur.panel1.add(ur.paneldown);
							ur.panel1.validate();
							ur.panel1.updateUI();
							
													
							// Unset when the row was not changed, and then con must still be closed.
							if (stmt10 != null) stmt10.close();
							// Closes this branch's connection; the next change to table3 reopens
							// one through tableChanged.
							con.close();
						}
					
						catch( Exception e6) 
						{
							System.out.println(e6);
							System.out.println("Checkbox isSelected error - line 465 technicians2 table");
						}
					
					}
				else if(ticked && table.getModel().getValueAt(row,1).equals("Yes"))
				{
					try
					{
						getConnection();
		      			// query2 resets the row to Uncompleted/'No', and only when it changed a
		      			// row are the price and warranty undone.
		      			int changed = prepare(query2, table3.getModel().getValueAt(row,0)).executeUpdate();
		      			prepare(query12, table3.getModel().getValueAt(row,0)).executeUpdate();
		      			ResultSet rs5 = prepare(repairquery, ur.custIDfield.getText(), table3.getModel().getValueAt(row,0)).executeQuery();
					  	
					  	if (changed > 0 && rs5.next())
					  	{
					 		repid = rs5.getString(1);
					 		cusid = rs5.getString(2);
					  		repproducttype = rs5.getString(3);
	
					  		System.out.println("REP_ID = " + repid);
					  		System.out.println("CUST_ID = " + cusid);
					  		System.out.println("Product_Type = " + repproducttype);
	
					  		// Subtracts the same department price, so a Total of 40 with a Price
					  		// of 40 goes back to 0.
					  		receipttotal = "UPDATE receipt set Total = Total-(select d.Price from depprices d, repairs r where r.Product_Type = ?"
					  		+ " AND REP_ID = ? AND r.Product_Type = d.Department_Type) where CUST_ID = ?";
							prepare(receipttotal, repproducttype, table3.getModel().getValueAt(row,0), cusid).executeUpdate();
							// Removes the warranty row that the collect branch inserted for this
							// repair.
							prepare(deletewarranty, table3.getModel().getValueAt(row,0)).executeUpdate();

					  	}
						ur.panel1.remove(ur.editlabel5);
						ur.panel1.remove(ur.sp2); //repairs2
						
						ur.panel1.remove(ur.paneldown);
						ur.sp2.validate();
						ur.sp2.updateUI(); 
						ur.panel1.add(ur.editlabel5); 
						viewTable3();
						ur.panel1.validate();
						ur.panel1.updateUI();
					
						ur.pl.gridx = 0;
						ur.pl.gridy = 0;
						ur.paneldown.add(ur.editlabel6, ur.pl);
						
						ur.pl.gridx = 0;
				    	ur.pl.gridy = 1;
						ur.paneldown.add(ur.receiptbutton, ur.pl);
						ur.panel1.add(ur.paneldown);
						ur.panel1.validate();
						ur.panel1.updateUI();	
										
						con.close();

					}
					catch( Exception e6) 
					{
						System.out.println(e6);
						System.out.println("Checkbox isSelected error - line 509 technicians2 table");
					}
				}	
			}
			else
			{
				// Unselected cells only take the table's colors and run no database work.
				setForeground(table.getForeground());
				setBackground(table.getBackground());
			}

			// Accepts the string "true" or a Boolean; other strings and null show unticked. On the
			// paint that clears a tick, value is still TRUE, so the box shows ticked until the
			// next repaint.
			if (value instanceof String) 
			{
				setSelected( "true".equals(value) );
			}
			else 
			{
				setSelected( value != null && ((Boolean)value).booleanValue() );
			}

			// The focused cell gets the look-and-feel focus border, and every other cell the empty
			// border.
			if (hasFocus)
			{
				setBorder( UIManager.getBorder("Table.focusCellHighlightBorder"));
			}
			else 
			{
				setBorder(empBorder);
			}
			return this;
		}
	}
	
	/**
	 * Listener on table3's model. Every change replaces con with a new connection, even for edits
	 * outside column 1. A dialog with the new value appears only when table3's selected column is
	 * 1, the Repair_Collected combo.
	 */
	public void tableChanged(TableModelEvent ea5)
	{
		try
		{
			getConnection();
				
			//TABLE
			int row = ea5.getFirstRow();
			int column = ea5.getColumn();

			TableModel model = (TableModel)ea5.getSource();
				
			if(table3.getSelectedColumn() == 1)  
			{
				Object data = model.getValueAt(row, column);
				JOptionPane.showMessageDialog(null, "Repair_Collected = " + data);
			}
		}
		catch (Exception ea7)
		{
			System.out.println("tableChanged error - UpdateRepairs2.java");
		}
	}
	
}
