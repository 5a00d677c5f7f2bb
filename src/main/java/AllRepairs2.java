/*
 * Shows the repairs table from the SQLite file repair.db inside the panel held by the AllRepairs
 * instance, and writes status edits back to the database. The constructor opens a connection,
 * loads every repairs row into a new JTable and attaches a live text filter. Button and checkbox
 * events rebuild the scroll pane with either all rows or only the repair whose REP_ID was typed.
 * Each rebuild replaces the shared table, sorter and model, so the model listener is attached
 * again after every rebuild. Editing the status cell saves it and, when the customer's repairs all
 * share one status and at least one is Completed, adds that customer to finalcustomers1 for
 * contact.
 */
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
import java.util.Date;
import java.util.Vector;
import java.util.regex.PatternSyntaxException;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Acts as listener both for the widgets on the AllRepairs panel and for the current table model.
 */
public class AllRepairs2 extends JPanel implements ActionListener, TableModelListener{
	/**
	 * Reopened by getConnection on each event and closed again at the end of most handlers, so
	 * every method that queries must run after a getConnection call.
	 */
	Connection con;
	Statement s;
	JTable table;
	/**
	 * Replaced on every rebuild, so a filter set by newFilter applies only to the table built last
	 * and a rebuild shows all rows again.
	 */
	public TableRowSorter sorter;

	
	
	ResultSet uprs;
	
	/**
	 * Supplies the buttons, text fields, checkbox, panels and layout constraints used here; the
	 * scroll pane built around the table is stored back into ar.spane2.
	 */
	AllRepairs ar = new AllRepairs();
        
	
	JComboBox statuslist;
	/**
	 * Choices for the status cell editor; the chosen string is written unchanged to Repair_Status
	 * and compared with 'Completed' in tableChanged.
	 */
	String[] status = {"Uncompleted", "Completed"};
	
	
	/**
	 * getConnection must run before viewAllRepairs because that method queries through con, and
	 * the model listener can only be attached after viewAllRepairs has created table.
	 */
	public AllRepairs2() throws SQLException{
		statuslist = new JComboBox(status);
		ar.donebutton2.addActionListener(this);
		ar.repIDbutton.addActionListener(this);
		ar.allcb.addActionListener(this);
		ar.allcb.setSelected(true);	
		getConnection();
		viewAllRepairs();
		table.getModel().addTableModelListener(this);
		add(ar.panel);
		
		//Live filter on the repairs table
	           ar.replivefield.getDocument().addDocumentListener(
					new DocumentListener(){
						// All three document callbacks rebuild the filter, so inserting, deleting
						// or restyling text in the search field re-filters the rows at once.
						public void changedUpdate(DocumentEvent e){
							newFilter();
							System.out.println("ok testing");
						}
						public void insertUpdate(DocumentEvent e){
							newFilter();
							System.out.println("ok testing2");
						}
						public void removeUpdate(DocumentEvent e){
							newFilter();
							System.out.println("ok testing3");
						}
					});
		
	}
	
	/**
	 * Keeps a row when any of model columns 0 to 7 starts with the typed text, ignoring case;
	 * typing "com" keeps a row whose status is "Completed". An empty field gives the pattern
	 * "(?i)^", which matches every row. Text that is not a valid regular expression, such as "(",
	 * throws PatternSyntaxException and the method returns, so the previous filter stays.
	 */
	public void newFilter(){
		RowFilter<DefaultTableModel, Object> rf = null;
		try{
			// The indexes are model columns, so hidden column 8 is never searched.
			rf = RowFilter.regexFilter("(?i)^" + ar.replivefield.getText(), 0, 1, 2, 3, 4, 5, 6, 7);
		}
		catch (PatternSyntaxException e){
			return;
		}
		
		sorter.setRowFilter(rf);
		
	}
        
	/**
	 * Loads the SQLite JDBC driver by name and opens repair.db relative to the working directory.
	 * Any failure is printed and swallowed, so con keeps its previous value, which is null before
	 * the first successful call.
	 */
	public Connection getConnection() throws SQLException{
		try {
			
			Class.forName("org.sqlite.JDBC").newInstance();
			con = DriverManager.getConnection("jdbc:sqlite:repair.db");
			
			s = con.createStatement();
			System.out.println("Connected to Database");
		}
		catch (Exception e){
			System.out.println("Unable to connect to DB");
		}
		return con;
		
	}
	
	/**
	 * Copies every repairs row, each value read as a string, into Vectors, builds a
	 * DefaultTableModel and a new JTable on it, then adds infolabel and the new scroll pane to
	 * ar.panel. Callers remove the previous ar.spane2 first; otherwise the old scroll pane stays
	 * beside the new one. An empty table gives headers with no rows.
	 */
	public void viewAllRepairs(){
		try{ 
			
			s = con.createStatement();
			
			uprs = s.executeQuery("SELECT * from repairs");
	
			//Create Vector of ResultSet object
			
			ResultSetMetaData md = uprs.getMetaData(); 
			// Column names come from the result metadata, whose indexes start at 1.
			int columnCount = md.getColumnCount(); 
			Vector columns = new Vector(columnCount); 
			
			
            for (int i = 1; i <= columnCount; i++ ) 
            {  
            	columns.add( md.getColumnName(i) );  
            } 
            
            Vector data = new Vector();
            while (uprs.next())  
            { Vector row = new Vector(columnCount); 
              for (int i = 1; i <= columnCount; i++ )  
                 { row.add( uprs.getString(i) ); 
                 } 
                 data.add( row );
             }
            //Create a new DefaultTableModel object using the Vectors extracted from the ResultSet
            DefaultTableModel model = new DefaultTableModel(data, columns);
            
            //Use the JTable(TableModel dm) constructor to create a new table
            table = new JTable(model);
            
            // Once sorting or filtering is active, view row indexes no longer match model rows,
            // which is why tableChanged converts the selected row before reading REP_ID.
            sorter = new TableRowSorter(model);
            // The viewport is sized to the table's preferred size as built, so it does not grow
            // when rows change later.
            table.setPreferredScrollableViewportSize(table.getPreferredSize());
            
            table.setRowSorter(sorter);
            
			ar.spane2 = new JScrollPane(table);
            
			// The repairs table needs at least nine columns: index 7 is edited through the status
			// combo box, whose selection fires tableChanged, and index 8 is hidden.
			TableColumn listColumn2 = table.getColumnModel().getColumn(7);
			listColumn2.setCellEditor(new DefaultCellEditor(statuslist));
                       
            TableColumn booleanColumn = table.getColumnModel().getColumn(8);
            // removeColumn only drops the column from the view; its values stay in the model.
            table.removeColumn(booleanColumn);
			
			// infolabel goes to grid cell 0,0; spane2 is added with no constraints.
			ar.pd.gridx=0;
			ar.pd.gridy=0;
            ar.panel.add(ar.infolabel, ar.pd);
			ar.panel.add(ar.spane2);
		}
		catch (SQLException ee){
			System.out.println(ee);
			}
		}
        
	/**
	 * Same pipeline as viewAllRepairs but limited to rows whose REP_ID equals the text in
	 * repIDfield, bound as a parameter; no match yields headers and an empty body.
	 */
	public void viewRepairID(){
		try{ 
		
			s = con.createStatement();
			PreparedStatement repStmt = con.prepareStatement("SELECT * from repairs where REP_ID = ?");
			repStmt.setString(1, ar.repIDfield.getText());
			uprs = repStmt.executeQuery();
	
			//Create Vector of ResultSet object
			
			ResultSetMetaData md = uprs.getMetaData(); 
			int columnCount = md.getColumnCount(); 
			Vector columns = new Vector(columnCount); 
			
			
            for (int i = 1; i <= columnCount; i++ ) 
            {  
            	columns.add( md.getColumnName(i) );  
            } 
            
            Vector data = new Vector();
            while (uprs.next())  
            { Vector row = new Vector(columnCount); 
              for (int i = 1; i <= columnCount; i++ )  
                 { row.add( uprs.getString(i) ); 
                 } 
                 data.add( row );
             }
            //Create a new DefaultTableModel object using the Vectors extracted from the ResultSet
            DefaultTableModel model = new DefaultTableModel(data, columns);
            
            //Use the JTable(TableModel dm) constructor to create a new table
            table = new JTable(model);
            sorter = new TableRowSorter(model);
            table.setPreferredScrollableViewportSize(table.getPreferredSize());
            
            table.setRowSorter(sorter);
            
			ar.spane2 = new JScrollPane(table);
            
                       
            TableColumn listColumn2 = table.getColumnModel().getColumn(7);
			listColumn2.setCellEditor(new DefaultCellEditor(statuslist));
			
            TableColumn booleanColumn = table.getColumnModel().getColumn(8);
            table.removeColumn(booleanColumn);
			
			ar.pd.gridx=0;
			ar.pd.gridy=0;
            ar.panel.add(ar.infolabel, ar.pd);
			ar.panel.add(ar.spane2);
		}
		catch (SQLException ee){
			System.out.println(ee);
			}
        
		}

	/**
	 * Dispatches on the event source: refresh button, repair-ID lookup, then for any other source
	 * (allcb is the only other one registered here) the checkbox state. Each branch reopens the
	 * connection, rebuilds or removes the table, closes the connection and, where a new model was
	 * built, attaches this listener to it.
	 */
	public void actionPerformed(ActionEvent e){
		//Refresh Button
		if (e.getSource() == ar.donebutton2){
			System.out.println("Done button check");
			try{
				System.out.println("Refresh working!!!");
				// Refresh clears ar.panel and restores panelup, panelmiddle and panelrep before
				// viewAllRepairs appends the label and table.
				ar.panel.removeAll();
				ar.panel.add(ar.panelup);
				ar.panel.add(ar.panelmiddle);
				ar.panel.add(ar.panelrep);
				getConnection();
				viewAllRepairs();
				ar.panel.revalidate();
				ar.panel.updateUI();
				// The model holds copied strings, so closing the connection leaves the display
				// intact; tableChanged opens its own connection.
				con.close();
				table.getModel().addTableModelListener(this);
			}
			catch (Exception ea4){
				System.out.println(ea4);
				System.out.println("Refresh button error - line 146 - AllRepairs.java");
			}
			
			
		}//If Statement (e.getSource() == ar.donebutton2) - Refresh Button 
		else if (e.getSource() == ar.repIDbutton){
			try{
				getConnection();
				ar.panel.remove(ar.infolabel);
				ar.panel.remove(ar.spane2);
				viewRepairID();
				ar.panel.revalidate();
				ar.panel.updateUI();
				// Unchecking allcb records that the table now shows one repair instead of all of
				// them.
				ar.allcb.setSelected(false);
				con.close();
				table.getModel().addTableModelListener(this);
			}
			catch (Exception ea7){
				System.out.println("Error line 214- repIDbutton");
				System.out.println(ea7);
			}
		}
		
		//If statement - All Checkbox unchecked
		else if (ar.allcb.isEnabled() && !ar.allcb.isSelected()){
			try{
				getConnection();
				ar.panel.remove(ar.infolabel);
				ar.panel.remove(ar.spane2);
				ar.panel.revalidate();
				ar.panel.updateUI();
				con.close();
			}
			catch (Exception ea8){
				System.out.println(ea8);
				System.out.println("All checkbox - line 232");
			}
					
		}//All Checkbox checked
		else if (ar.allcb.isEnabled() && ar.allcb.isSelected()){
			try{
				getConnection();
				ar.panel.remove(ar.infolabel);
				ar.panel.remove(ar.spane2);
				viewAllRepairs();
				ar.panel.revalidate();
				ar.panel.updateUI();
				con.close();
				table.getModel().addTableModelListener(this);
		}
			catch (Exception ea5){
				System.out.println(ea5);
				System.out.println("All Checkbox error line: 247");
			}
		}
	}
	
	
	/**
	 * Runs on every model change but acts only when the selected view column is 7; because column
	 * 8 is removed after 7, view index 7 equals model index 7. It saves the new status, finds the
	 * repair's customer, runs the completion check and, on a match, copies the customer's ID,
	 * first name and contact number into finalcustomers1.
	 */
	@Override
	public void tableChanged(TableModelEvent e) {
		
		// Row and column from the event are model indexes; a combo-box edit reports a single cell.
		int row = e.getFirstRow();
        int column = e.getColumn();
        TableModel model = (TableModel)e.getSource();

		
		try{
			if (table.getSelectedColumn() == 7){
				getConnection();

		        
		        Object data = model.getValueAt(row, column);
		        
		        // The selected view row is converted to its model row before reading REP_ID from
		        // model column 0, so a filtered or sorted view still updates the edited repair.
		        int viewRow = table.getSelectedRow();
		        int modelRow = table.convertRowIndexToModel(viewRow);
		        
		        PreparedStatement statusStmt = con.prepareStatement("UPDATE repairs set Repair_Status = ? where REP_ID = ?");
		        statusStmt.setObject(1, data);
		        statusStmt.setObject(2, table.getModel().getValueAt(modelRow, 0));
		        statusStmt.executeUpdate();
		        statusStmt.close();
		        JOptionPane.showMessageDialog(null, "Repair Status Changed to: " + data);
		        
		        // This lookup reads REP_ID using the event's model row directly.
		        PreparedStatement stmt5 = con.prepareStatement("SELECT CUST_ID from repairs where REP_ID = ?");
		        stmt5.setObject(1, table.getModel().getValueAt(row, 0));
		        ResultSet rs2 = stmt5.executeQuery();
		        
		        if (rs2.next()){
		        	String getID = rs2.getString(1);
		        	System.out.println("Customer ID = " + getID);
		        	// Yields 1 when all of this customer's repairs share a single non-null status
		        	// and 0 otherwise. The outer FROM returns one row per Completed repair of this
		        	// customer, so no row comes back when none of theirs is Completed. SQLite returns
		        	// the comparison as an integer, read here as the string "1".
		        	String RepCompletion2 = "select (select count(distinct Repair_Status) from repairs where CUST_ID = ?) = 1 " + "from repairs where Repair_Status = 'Completed' AND CUST_ID = ?";
		        	PreparedStatement stmt6 = con.prepareStatement(RepCompletion2);
		        	stmt6.setString(1, getID);
		        	stmt6.setString(2, getID);
		        	ResultSet rs3 = stmt6.executeQuery();
		        	// No row means none of this customer's repairs is Completed, so nothing
		        	// further happens.
		        	if (rs3.next()){
		        		String checkcount = rs3.getString(1);
		        		if (checkcount.equals("1")){
			        		System.out.println("Value = " + checkcount);
			        		System.out.println("Repair Completed for Customer ID " + getID);
                                                // The icon is passed to the dialog as returned,
                                                // including null when the image file is not found.
                                                ImageIcon joptionp = createImageIcon("mobile.gif");
			        		JOptionPane.showMessageDialog(null, "Please contact Customer ID: " + getID + " for collection.", "All Repairs completed for Customer", JOptionPane.INFORMATION_MESSAGE, joptionp);
			        		String getCustOther = "SELECT CUST_ID, F_NAME, Contact_No from customers where CUST_ID = ?";
			        		PreparedStatement stmt7 = con.prepareStatement(getCustOther);
			        		stmt7.setString(1, getID);
			        		ResultSet rs4 = stmt7.executeQuery();
			        		if (rs4.next()){
			        			String custid2 = rs4.getString(1);
			        			String fname2 = rs4.getString(2);
			        			String contact2 = rs4.getString(3);
			        			
			        			System.out.println("Customer ID: " + custid2);
			        			System.out.println("First Name: " + fname2);
			        			System.out.println("Contact No: " + contact2);
			        			
			        			//Completion date
			        			try{
			        				Date date = new Date();
			        				long datet = date.getTime();
			        				// java.sql.Date.toString formats the current day as
			        				// yyyy-mm-dd, which is stored as text in Date_Completion.
			        				java.sql.Date sqlDate = new java.sql.Date(datet);
			        				String sdate = sqlDate.toString();
			        				
				        			PreparedStatement stmt1 = con.prepareStatement("INSERT INTO finalcustomers1(CUST_ID,F_NAME,Contact_No,Date_Completion,Contacted) VALUES(?,?,?,?,?)");
				        			stmt1.setString(1,custid2);
				        			stmt1.setString(2,fname2);
				        			stmt1.setString(3,contact2);
				        			stmt1.setString(4,sdate);
				        			// Contacted starts as "No"; CustRepairsCompletion lets the
				        			// user choose "Yes", which removes the customer from that
				        			// list.
				        			stmt1.setString(5,"No");
				        			// The batch holds a single row, so executeBatch runs one
				        			// insert.
				        			stmt1.addBatch();
				        			stmt1.executeBatch();
				        			System.out.println("Repairs completed for customer ID" + custid2 + " AND inserted into 'finalcustomers' table.");
				        			stmt1.close();
			        			
			        			}
			        			catch (Exception ea){
			        				System.out.println(ea);
			        				System.out.println("insert into finalcustomers error- approx line 286");
			        			}
			        			
			        			
			        		}
		        	
		        		}//If Statement inside If Statement "if" (rs3.next()) - check if CheckCount = 1
		        		
		        		
                                
		        	}//If Statement - "(rs3.next())"		        	
		        }
		        // Reached only inside the column 7 branch, so the connection opened above is
		        // closed there; an exception skips it.
		        con.close();
		        
	        }
			
		}// try block
		catch (Exception ea){
			System.out.println("Table Model Listener error - approx line 297");
			System.out.println(ea);
		}
		
	}
        
        /**
         * Looks the path up as a resource relative to the SearchRepairs1 class; a missing resource
         * prints a message and returns null.
         */
        protected static ImageIcon createImageIcon(String path) {
        URL imgURL = SearchRepairs1.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }
	
}
