/*
 * Drives a repair-intake form held in a NewRepairs instance. The constructor wires the form's
 * buttons and text fields to this class, builds the tick and cross icon labels, opens the SQLite
 * file repair.db, creates the tables, seeds department prices and fills the department list.
 * Button clicks reach actionPerformed, which checks the seven required fields. It then calls
 * addingRows to store the customer and repair and write addreceipt.txt, followed by
 * insertRepairsCompletion and insertRepairsCompletion2, which must come next because they pick the
 * newest repairs row. The update button instead rewrites the customer and repair rows whose ids
 * are shown in the form, while the inner Verifier swaps tick and cross icons as focus leaves each
 * field.
 */
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Listens to the add, add-another and update buttons and the product list, and owns the database
 * connection that every method below uses through the shared con field, which each getConnection
 * call replaces.
 */
public class NewRepairs2 extends JPanel implements ActionListener

{
	
	//Global vars	
	private Connection con;
	/**
	 * Created on the connection by getConnection; getDepartmentList reads through it, so
	 * getConnection must have run first. A later getConnection replaces it along with con.
	 */
	Statement s;
	ResultSet uprs;
	
	
	/**
	 * Builds the form; every component this class wires, reads or clears is a field of this
	 * object, and its panel is placed inside this panel by the constructor.
	 */
	NewRepairs nr = new NewRepairs();
	
	/**
	 * Receipt writer, reopened on addreceipt.txt by each addingRows call; FileWriter with a file
	 * name truncates, so only the latest receipt is kept.
	 */
	BufferedWriter writer;
	
	JPanel departmentchooserpanel;
	JPanel blankpanel;
	
	Border listborder;
	Border listdepborder;
	JList list;
	JList listscim;
	JList listeng;
	JList listsoh;
	JList listblank;
	
	Border listborder5;
	int rowCount;
	
	/**
	 * Order matters: listeners and verifiers go on first, getConnection must precede every create
	 * method because they all use con, and getDepartmentList reads through s from that same call.
	 * Any exception from the database steps is printed and construction still finishes.
	 */
	public NewRepairs2() throws Exception
	{		
		// All four sources report to this object, so actionPerformed tells them apart by comparing
		// the event source.
		nr.addbutton.addActionListener(this);
		nr.productlist.addActionListener(this);
		nr.addanotherbutton.addActionListener(this);
		nr.updatebutton.addActionListener(this);
		
		//Makes verifier work for all the text boxes

		nr.fnamefield.setInputVerifier(new Verifier());
		nr.lnamefield.setInputVerifier(new Verifier());
		nr.addressfield.setInputVerifier(new Verifier());
		nr.cityfield.setInputVerifier(new Verifier());
		nr.postcodefield.setInputVerifier(new Verifier());
		nr.telfield.setInputVerifier(new Verifier());
		nr.detailsfield.setInputVerifier(new Verifier());
		nr.otherfield.setInputVerifier(new Verifier());
		// Only these nine fields get a Verifier; repairstatusfield, which addingRows also stores,
		// is not checked here.
		nr.manufacturerfield.setInputVerifier(new Verifier());
		
		// Each tick or cross needs its own JLabel because a Swing component can sit in only one
		// container cell at a time; the Verifier later adds and removes these labels at fixed grid
		// cells. If a gif is missing, createImageIcon returns null and the label shows no image.
		ImageIcon imgicon = createImageIcon("XCross.gif");
		nr.ximage = new JLabel(imgicon);
		
		ImageIcon imgicon2 = createImageIcon("tick.gif");
		nr.tickimage = new JLabel(imgicon2);
		
		ImageIcon imgicon4 = createImageIcon("tick.gif");
		nr.tickimage2 = new JLabel(imgicon4);
		
		ImageIcon imgicon5 = createImageIcon("XCross.gif");
		nr.ximage2 = new JLabel(imgicon5);
		
		ImageIcon imgicon8 = createImageIcon("tick.gif");
		nr.tickimage3 = new JLabel(imgicon8);
		
		ImageIcon imgicon9 = createImageIcon("XCross.gif");
		nr.ximage1 = new JLabel(imgicon9);
		
		ImageIcon imgicon10 = createImageIcon("tick.gif");
		nr.tickimage4 = new JLabel(imgicon10);
		
		ImageIcon imgicon11 = createImageIcon("XCross.gif");
		nr.ximage4 = new JLabel(imgicon11);
		
		ImageIcon imgicon12 = createImageIcon("tick.gif");
		nr.tickimage5 = new JLabel(imgicon12);
		
		ImageIcon imgicon13 = createImageIcon("XCross.gif");
		nr.ximage5 = new JLabel(imgicon13);
		
		ImageIcon imgicon14 = createImageIcon("tick.gif");
		nr.tickimage6 = new JLabel(imgicon14);
		
		ImageIcon imgicon15 = createImageIcon("XCross.gif");
		nr.ximage6 = new JLabel(imgicon15);
		
		ImageIcon imgicon16 = createImageIcon("tick.gif");
		nr.tickimage7 = new JLabel(imgicon16);
		
		ImageIcon imgicon17 = createImageIcon("XCross.gif");
		nr.ximage7 = new JLabel(imgicon17);
		
		ImageIcon imgicon18 = createImageIcon("tick.gif");
		nr.tickimage8 = new JLabel(imgicon18);
		
		ImageIcon imgicon19 = createImageIcon("XCross.gif");
		nr.ximage8 = new JLabel(imgicon19);
		
		ImageIcon imgicon20 = createImageIcon("tick.gif");
		nr.tickimage9 = new JLabel(imgicon20);
		
		ImageIcon imgicon21 = createImageIcon("XCross.gif");
		nr.ximage9 = new JLabel(imgicon21);
		
		ImageIcon imgicon22 = createImageIcon("tick.gif");
		nr.tickimage10 = new JLabel(imgicon22);
		
		// The form is added before any database work, so it appears even if connecting or table
		// creation fails.
		add(nr.panel);
		try
		{
			//Opens the database and creates the tables
	
		getConnection();
		// The other create methods always run, so an existing table does not stop
		// getDepartmentList or createRepairsCompletion2 from running.
		createCustomer();	
		createRepair();
		createRepairsCompletion();
		createReceiptTable();
		createWarrantyTable();
		createDepartmentPriceTable();
		// Must follow createDepartmentPriceTable so the table exists before rows are inserted.
		insertPriceTable();
		createFinalcustomers();
	
		
		// Uses the statement s set by the getConnection call above.
		getDepartmentList();
		
		createRepairsCompletion2();
		
		}
		catch(Exception e)
		{
			// A failure here is only printed; the form stays on screen, though the department list
			// may then be empty.
			System.out.println(e);
		}

	}	//end of constructor
							
/**
 * Appends every Department_Type from depprices to productlist in query order, then places the list
 * at grid cell (4, 2) of the right panel. Names come from depprices, not from the departmentprice
 * table that insertPriceTable fills. If the query fails, the list is never added to the panel.
 */
public void getDepartmentList()
{
		try
		{
			ResultSet uprs1 = s.executeQuery ("select Department_Type from depprices");
			
			{
				 while (uprs1.next())
				    {
					 nr.productlist.addItem(uprs1.getString(1));
				    }
					 
					 // gbc is shared with the Verifier, so the cell is set right before the add;
					 // GridBagLayout keeps its own copy of the constraints at add time, so later
					 // changes to gbc do not move this list.
					 nr.gbc.gridx = 4;
				nr.gbc.gridy = 2;
				
				nr.Panelright.add(nr.productlist, nr.gbc);
			}
			
		}
		catch(SQLException se)
		{
			 System.out.println(se);
			 System.out.println("getDepartmentList() error");
		}
}



	//Method to get Connection to the database
	public Connection getConnection() throws SQLException 
	{		    	
		// Loads the SQLite JDBC driver by class name, then opens repair.db relative to the working
		// directory, a file the driver creates if absent. Each call overwrites con and s with a
		// new connection, and callers close it themselves. On any failure it prints a message and
		// returns whatever con already held, which is null before the first success.
		try 
		{
			Class.forName("org.sqlite.JDBC").newInstance();			
			
			con = DriverManager.getConnection("jdbc:sqlite:repair.db");
					
			s = con.createStatement();
			System.out.println("Connected to Database");
							
			
		}
		catch (Exception e) 
		{			
			System.out.println("Unable to connect to DB");
		}				    	
		return con;
		
	}
	
	//Method to create Customer table
	public void createCustomer() throws SQLException
		{
			//creates a statement that will be executed to create the table
			String createString = "CREATE TABLE customers("  
	              //the first field is the primary key
	              
	              + "CUST_ID INTEGER PRIMARY KEY, "  + "F_NAME varchar(50), " 
	              + "L_NAME varchar(50), "	+ "Address varchar(50), " + "City varchar(50), " 
	              
	              + "Postcode varchar(50), " + "Contact_No varchar(50), "
	              
	              + "Delete_Row boolean)";
	      
			//create statement object
	    Statement stmt = null;
	    // CREATE TABLE without IF NOT EXISTS fails once the table exists, so on every start after
	    // the first this ends in the catch; the early return still runs the finally block that
	    // closes stmt. CUST_ID as INTEGER PRIMARY KEY makes it the SQLite rowid, so an insert that
	    // omits it gets the next id, which addingRows reads back with last_insert_rowid.
	    try 
	    		{
	        //stmt is instantiated from an instance of Connection
	        stmt = con.createStatement();
	        
	        //the executeUpdate() method will run the statement to create the table
	        stmt.executeUpdate(createString);
	        System.out.println("Created Customers table");
	    		} 
		    catch (SQLException e) 
		    {
	    	System.out.println("Failed creating Customers table - NewRepairs2.java");
	    	return; // nothing we can do
		    } 
		    finally 
		    {
	    	
	    	if (stmt != null) {
	    		stmt.close();
		    	}
		    }
		} //end of createCustomer


	//Method to create Repair table
	public void createRepair() throws SQLException
		{
			// REP_ID is the rowid alias and the first column, which is what the
			// insertRepairsCompletion methods rely on when they order by rowid and read column 1.
			// CUST_ID links to customers by value only; no foreign key is declared.
			String createString = "CREATE TABLE repairs("  
	              + "REP_ID INTEGER PRIMARY KEY, "  + "CUST_ID int, " 
	              + "Product_Type varchar(50), " + "Manufacturer varchar(50), " + "Start_Date DATE, " 
	               + "Details_Fault varchar(200), " + "Other_Info varchar(200), " 
	               + "Repair_Status varchar(20), " + "CheckBox boolean)";
	      
	        Statement stmt = null;
	        try										
	        	{
	            stmt = con.createStatement();
	            stmt.executeUpdate(createString);
	            System.out.println("Created Repairs table");
	        	}  	
	        catch (SQLException e) {
	            System.out.println("Error creating Repairs Table - NewRepairs2.java");
	            return;
	        } 																												
	        finally {
	            if (stmt != null) {
	                stmt.close();
	            }
	        }
		} //end of createRepair


	//Method to create repairscompletion table
	public void createRepairsCompletion() throws SQLException
		{
			// One row per repair, keyed by the same REP_ID as repairs rather than a new id, so
			// inserting a completion row for the same repair twice is rejected by the key.
			String createString = "CREATE TABLE repairscompletion("  
	              + "REP_ID INTEGER PRIMARY KEY, "  + "Repair_Collected varchar(50), " 
	              + "Full_Repair_Status varchar(50), " 
	               + "CheckBox boolean)";
	      
	        Statement stmt = null;
	        try										
	        	{
	            stmt = con.createStatement();
	            stmt.executeUpdate(createString);
	            System.out.println("Created repairscompletion table");
	        	}  	
	        catch (SQLException e) {
	            System.out.println("Error creating repairscompletion table - NewRepairs.java");
	            return;
	        } 																												
	        finally {
	            if (stmt != null) {
	                stmt.close();
	            }
	        }
		} //end of createRepairsCompletion
	
	//Method to create repairscompletion2 table
		public void createRepairsCompletion2() throws SQLException
			{
				// Same columns and key as repairscompletion; insertRepairsCompletion2 fills it in
				// step with that table, one row per new repair.
				String createString = "CREATE TABLE repairscompletion2("  
		              + "REP_ID INTEGER PRIMARY KEY, "  + "Repair_Collected varchar(50), " 
		              + "Full_Repair_Status varchar(50), " 
		               + "CheckBox boolean)";
		      
		        Statement stmt = null;
		        try										
		        	{
		            stmt = con.createStatement();
		            stmt.executeUpdate(createString);
		            System.out.println("Created repairscompletion table");
		        	}  	
		        catch (SQLException e) {
		            System.out.println("Error creating repairscompletion table - NewRepairs.java");
		            return;
		        } 																												
		        finally {
		            if (stmt != null) {
		                stmt.close();
		            }
		        }
			} //end of createRepairsCompletion2
		
	
	//Create Department & price table
	public void createDepartmentPriceTable() throws SQLException
		{
			//creates a statement that will be executed to create the table
			String createString = "CREATE TABLE departmentprice("  
	              + "Product_Type varchar(20) PRIMARY KEY, " + "Price double)";
	      
			//create statement object
	        Statement stmt = null;
	        // Product_Type as primary key allows one price per department name, so a second insert
	        // of the same name is rejected.
	        try 
	        {
	            //stmt is instantiated from an instance of Connection
	            stmt = con.createStatement();
	            
	            //the executeUpdate() method will run the statement to create the table
	            stmt.executeUpdate(createString);
	        } catch (SQLException e) 
	        {
	            // Prints the SQLException itself, which carries the driver's reason, such as the
	            // table already existing.
	            System.out.println(e);
	            return; // nothing we can do
	        } finally {
	            if (stmt != null) 
	            {
	                stmt.close();
	            }}} //end of createDepartmentPriceTable

	
	//Create receipt table
		public void createReceiptTable() throws SQLException
			{
				//creates a statement that will be executed to create the table
			
				String createString = "CREATE TABLE receipt("  
		              + "CUST_ID INTEGER PRIMARY KEY, " + "Total double, " + "Date DATE)";
		      
				//create statement object
		        Statement stmt = null;
		        // Keyed by CUST_ID, so this table holds at most one receipt row per customer.
		        try 
		        {
		            //stmt is instantiated from an instance of Connection
		            stmt = con.createStatement();
		            
		            //the executeUpdate() method will run the statement to create the table
		            stmt.executeUpdate(createString);
		        } catch (SQLException e) 
		        {
		            System.out.println(e);
		            return; // nothing we can do
		        } finally {
		            if (stmt != null) 
		            {
		                stmt.close();
		            }}} //end of createReceiptTable
		
		
		//Create warranty table
				public void createWarrantyTable() throws SQLException
					{
						//creates a statement that will be executed to create the table
					
						String createString = "CREATE TABLE warrantycheck("  
				              + "REP_ID INTEGER PRIMARY KEY, " + "CUST_ID INTEGER, " + "Warranty_Start_Date DATE, "  + "Warranty_End_Date DATE, "
				              + "In_Warranty varchar(20))";
				      
						//create statement object
				        Statement stmt = null;
				        // Keyed by REP_ID, one warranty row per repair, with CUST_ID and the start
				        // and end dates stored beside it.
				        try 
				        {
				            //stmt is instantiated from an instance of Connection
				            stmt = con.createStatement();
				            
				            //the executeUpdate() method will run the statement to create the table
				            stmt.executeUpdate(createString);
				        }
					        catch (SQLException e) 
					        {
				            System.out.println(e);
				            return; // nothing we can do
				        } finally {
				            if (stmt != null) 
				            {
				                stmt.close();
				            }}} //end of createWarrantyTable
		
		//Method to create finalcustomers1 table
		public void createFinalcustomers() throws SQLException
			{
				//creates a statement that will be executed to create the table
				String createString = "CREATE TABLE finalcustomers1("  
		              + "CUST_ID INTEGER PRIMARY KEY, "
		              + "F_Name varchar(50), "  + "Contact_No varchar(50), " + "Date_Completion DATE,"
		              + "Contacted varchar(50))";		   
		      
				//create statement object
		        Statement stmt = null;
		        // Keyed by CUST_ID, so this table holds at most one row per customer.
		        try 
		        {
		            //stmt is instantiated from an instance of Connection
		            stmt = con.createStatement();
		            
		            //the executeUpdate() method will run the statement to create the table
		            stmt.executeUpdate(createString);
		            System.out.println("Created finalcustomers1 table");
		        }
		        catch (SQLException e) 
		        {
		        	System.out.println("Error creating completedcustrepairs table - NewRepairs2.java- approx line 299");
		            return; // nothing we can do
		        } 
		        finally 
		        {
		            if (stmt != null) 
		            {
		                stmt.close();
		            }
		        }
				} //end of createFinalcustomers
	
	/**
	 * Queues eleven department-and-price pairs on one prepared statement and sends them in a
	 * single executeBatch. Each setString and setDouble overwrites the current parameters and
	 * addBatch records them, so the order set, set, addBatch must be kept for every row. Prices
	 * are plain doubles, for example Computing 60.0 and Phones 15.0.
	 */
	public void insertPriceTable()
	{
		PreparedStatement stmt;
		
		try 
		{
			stmt = con.prepareStatement(
					"INSERT INTO departmentprice(Product_Type,Price) VALUES(?,?)");
			
			
			//Add Audio Equipment & price
			stmt.setString(1,"Audio Equipment");
			stmt.setDouble(2,30.00);
	        stmt.addBatch();
	        
	      //Add Computing & price
			stmt.setString(1,"Computing");
			stmt.setDouble(2,60.00);
	        stmt.addBatch();
	        
	        //Add Consoles & price
			stmt.setString(1,"Consoles");
			stmt.setDouble(2,50.00);
	        stmt.addBatch();
	        
			//Add DVD Player & price
			stmt.setString(1,"DVD Players");
			stmt.setDouble(2,30.00);
	        stmt.addBatch();
	        
	        
			//Add Fridges & price
			stmt.setString(1,"Fridges");
			stmt.setDouble(2,35.00);
	        stmt.addBatch();
	        
	        
			//Add GPS & price
			stmt.setString(1,"GPS Equipment");
			stmt.setDouble(2,20.00);
	        stmt.addBatch();
	        
	        //Add Microwaves & price
			stmt.setString(1,"Microwaves");
			stmt.setDouble(2,40.00);
	        stmt.addBatch();
	        
	        //Add Phones & price
			stmt.setString(1,"Phones");
			stmt.setDouble(2,15.00);
	        stmt.addBatch();
	        
	        //Add tvs & price
			stmt.setString(1,"TVs");
			stmt.setDouble(2,60.00);
	        stmt.addBatch();
	        
	        //Add Other & price
			stmt.setString(1,"Other");
			stmt.setDouble(2,20.00);
	        stmt.addBatch();
	        
	        //Add Washing Machines & price
			stmt.setString(1,"Washing Machines");
			stmt.setDouble(2,55.00);
	        stmt.addBatch();
	        
	        // Execute the batch
			stmt.executeBatch();
	        
	        
			stmt.close();
					

		} catch (SQLException e) 
		{
			// On starts after the first, the table already holds these Product_Type keys, so the
			// batch is rejected and the error is printed here.
			System.out.println(e);
		}	
	}
	
	
	/**
	 * Saves the form as one repair. It reuses a customer whose first name, last name and contact
	 * number match exactly, otherwise it inserts a new customer first. In both cases it writes
	 * addreceipt.txt. It opens its own connection and closes it. A failure is printed and passed on
	 * to the caller, so no completion rows or success message follow it.
	 */
	public void addingRows() throws Exception
	{
		try
		{
			// Opened before any database step, so the receipt file is emptied even when a later
			// step fails.
			writer = new BufferedWriter(new FileWriter("addreceipt.txt"));
			
			// Replaces con with a fresh connection; every statement in this method uses it.
			getConnection();
					
		    // SQLite compares text case-sensitively here, so all three values must be identical to
		    // reuse a customer; typing the first name in a different case creates a second
		    // customer row.
		    PreparedStatement pst = con.prepareStatement(
		    		"select * from customers where F_NAME = ? AND L_NAME = ? AND Contact_No = ?");
		    pst.setString(1, this.nr.fnamefield.getText());
		    pst.setString(2, this.nr.lnamefield.getText());
		    pst.setString(3, this.nr.telfield.getText());
		    ResultSet rs1 = pst.executeQuery();
		    
		    Date date= new Date();  				//Get System date to record date repair added table
		    long datet = date.getTime();
		    java.sql.Date sqlDate = new java.sql.Date(datet);
		    // java.sql.Date.toString gives the year-month-day form, which is stored as text in
		    // Start_Date.
		    String sdate = sqlDate.toString();		    
		    
		    // If several customers share the same name and number, only the first row returned is
		    // used.
		    if(rs1.next())
		    {  	
			// Columns 1 to 7 follow the customers table order: CUST_ID, F_NAME, L_NAME, Address,
			// City, Postcode, Contact_No.
			String custid1 = rs1.getString(1);
			System.out.println("Customer ID = " + custid1);
			
			String fname1 = rs1.getString(2);
			String lname1 = rs1.getString(3);
			String address1 = rs1.getString(4);
			String city1 = rs1.getString(5);
			String postcode1 = rs1.getString(6);
			String contact1 = rs1.getString(7);
			
			// This receipt prints the stored customer details, so an address typed now that
			// differs from the stored one does not appear on it.
			writer.write("Customer ID = " + custid1);
			writer.newLine();
			writer.write("First Name: " + fname1 + ". Last Name: " + lname1 + ". Address: " + address1 +"");
			writer.newLine();
			
			
			writer.write("City: " + city1);
			writer.newLine();
			writer.write("Postcode: " + postcode1);
			writer.newLine();
			
			writer.write("Contact Number: " + contact1);
			
			writer.newLine();
			// Writing an empty string between two newLine calls leaves a blank line before the
			// closing note.
			writer.write("");
			writer.newLine();
			writer.write("Please bring the receipt with you for collection of your items.");
           
            PreparedStatement stmt5;
            
            stmt5 = con.prepareStatement(
            		
						    "INSERT INTO repairs(CUST_ID,Product_Type,Manufacturer,Start_Date,Details_Fault,Other_Info,Repair_Status,Checkbox) VALUES (?,?,?,?,?,?,?,?)");					
						    
							//uses the existing customer id
						    stmt5.setString(1,custid1);
							// setObject passes the selected department name; with no selection
							// getSelectedItem returns null.
							stmt5.setObject(2,nr.productlist.getSelectedItem());
							
							stmt5.setString(3,nr.manufacturerfield.getText());
								
							stmt5.setString(4,sdate);
							stmt5.setString(5,nr.detailsfield.getText());
							stmt5.setString(6,nr.otherfield.getText());
							// Repair_Status is taken from repairstatusfield, which neither a
							// Verifier nor the required-field test checks.
							stmt5.setString(7,nr.repairstatusfield.getText());
							
							// The CheckBox column starts false for every new repair.
							stmt5.setBoolean(8,false);

							stmt5.addBatch();								
							System.out.println ("Inserted into repairs table.");
							
							stmt5.executeBatch();
							stmt5.close();
							
							writer.close();
							
							// con is closed here and again after the branch; closing an already
							// closed JDBC connection has no effect.
							con.close();
					        
	        } //end of existing customer branch
		    else
		    {
		    	
		    	// No match: the customer row is written first so that its generated id exists
		    	// before the repair row refers to it.
		    	PreparedStatement psc = con.prepareStatement(
		    			
	                    "INSERT INTO customers(F_NAME,L_NAME,Address,City,Postcode,Contact_No,Delete_Row) VALUES(?,?,?,?,?,?,?)");
	                    psc.setString(1, nr.fnamefield.getText());
	                    psc.setString(2, nr.lnamefield.getText());
	                    psc.setString(3, nr.addressfield.getText());
	                    psc.setString(4, nr.cityfield.getText());
	                    psc.setString(5, nr.postcodefield.getText());
	                    psc.setString(6, nr.telfield.getText());
	                    
	                    // Delete_Row starts false for a new customer.
	                    psc.setBoolean(7, false);
	                    psc.addBatch();
	                                       
	                    psc.executeBatch();
			      
	           System.out.println("Inserted into customers table.");
	           
	           PreparedStatement stmtcustid;
	           
	           // last_insert_rowid is kept per connection in SQLite, so it must run on this same
	           // con right after the customer insert; on a fresh connection it would return 0.
	           stmtcustid = con.prepareStatement("Select last_insert_rowid()");
	           
	           ResultSet rs3 = stmtcustid.executeQuery();
	           if(rs3.next())
	           {
	           String custid2 = rs3.getString(1);
	           System.out.println("Cust ID = " + custid2);
		            	    	
		            	    	PreparedStatement stmt2;
		        					
		    						stmt2 = con.prepareStatement(
		    								
		    							    "INSERT INTO repairs(CUST_ID,Product_Type,Manufacturer,Start_Date,Details_Fault,Other_Info,Repair_Status,Checkbox) VALUES (?,?,?,?,?,?,?,?)");
		    							
		    							//uses the id of the customer just inserted
									    stmt2.setString(1,custid2);
										// Same repair values as the existing-customer branch; only
										// the CUST_ID source differs.
										stmt2.setObject(2,nr.productlist.getSelectedItem());
										
										stmt2.setString(3,nr.manufacturerfield.getText());
											
										stmt2.setString(4,sdate);
										stmt2.setString(5,nr.detailsfield.getText());
										stmt2.setString(6,nr.otherfield.getText());
										stmt2.setString(7,nr.repairstatusfield.getText());
										
										stmt2.setBoolean(8,false);

										stmt2.addBatch();
										stmt2.executeBatch();
										System.out.println ("Inserted into repairs table.");
										
										// This receipt is built from the form fields, which at
										// this point equal the row just stored.
										writer.write("Customer ID = " + custid2);writer.newLine();
										writer.write("First Name: " + nr.fnamefield.getText() + ". Last Name: " + nr.lnamefield.getText() + ". Address: " + nr.addressfield.getText() +"");
										writer.newLine();
										
										
										writer.write("City: " + nr.cityfield.getText());
										writer.newLine();
										writer.write("Postcode: " + nr.postcodefield.getText());
										writer.newLine();
										
										writer.write("Contact Number: " + nr.telfield.getText());
										
										
										writer.newLine();
										writer.write("");
										writer.newLine();
										writer.write("Please bring the receipt with you for collection of your items.");
									
            
										stmt2.close();
										stmtcustid.close();
										writer.close();
										con.close();					
			}	
        } //end of rs1 if statement
		    
		    // Closes the connection for both branches; where a branch already closed it, this call
		    // does nothing.
		    con.close();
		} //end of Try statement
					
        catch(Exception e)
        {
        	System.out.println(e);
        	        	System.out.println("Cant add rows - line 438");
        	throw e;
        } 
	}		
	
		//Inserts the latest repair into the repairscompletion table
		public void insertRepairsCompletion()
			{		        	
		        	// Opens its own connection, reads the repairs row with the highest rowid,
		        	// which is the REP_ID addingRows just created, and adds a completion row
		        	// marked not collected with status '-'. It depends on being called right after
		        	// addingRows, since any repair added in between would be picked instead.
		        	Statement stmt2 = null;
		        	try
					{
						getConnection();
						stmt2 = con.createStatement();						
						// REP_ID aliases rowid, so ordering by rowid descending with limit 1
						// returns the newest repair, and column 1 is its REP_ID.
						ResultSet rs = stmt2.executeQuery("select * from repairs order by rowid desc limit 1");
						
						// An empty repairs table skips the insert.
						if(rs.next())
						{
							String repid1 = rs.getString(1);
							System.out.println("Repair ID = " + repid1);
							
							PreparedStatement stmtps;
							
							stmtps = con.prepareStatement(
											"INSERT INTO repairscompletion(REP_ID,Repair_Collected,Full_Repair_Status,CheckBox) VALUES (?,?,?,?)");
										stmtps.setString(1, repid1);
										stmtps.setString(2, "No");
										stmtps.setString(3, "-");
										
										stmtps.setBoolean(4, false);

										stmtps.addBatch();
										System.out.println ("Inserted into repairscompletion table.");
										stmtps.executeBatch();

										
						}  //end of if			
						stmt2.close();
						con.close();

					} // end of try
					catch(Exception ea7)
				{
						// Errors are printed and not rethrown, so the caller still shows its
						// success message.
						System.out.println(ea7);
						System.out.println("Error- insertRepairsCompletion.java");
				        } 
			} //end of insertRepairsCompletion
		
		//Inserts the latest repair into the repairscompletion2 table
		public void insertRepairsCompletion2()
			{		        	
		        	// Same steps as insertRepairsCompletion but into repairscompletion2, so both
		        	// tables receive a row with the same REP_ID for each new repair.
		        	Statement stmt2 = null;
		        	try
					{
						getConnection();
						stmt2 = con.createStatement();						
						ResultSet rs = stmt2.executeQuery("select * from repairs order by rowid desc limit 1");
						
						if(rs.next())
						{
							String repid1 = rs.getString(1);
							System.out.println("Repair ID = " + repid1);
							
							PreparedStatement stmtps;
							
							stmtps = con.prepareStatement(
											"INSERT INTO repairscompletion2(REP_ID,Repair_Collected,Full_Repair_Status,CheckBox) VALUES (?,?,?,?)");
										stmtps.setString(1, repid1);
										stmtps.setString(2, "No");
										stmtps.setString(3, "-");
										
										stmtps.setBoolean(4, false);

										stmtps.addBatch();
										System.out.println ("Inserted into repairscompletion table.");
										stmtps.executeBatch();

										
						}  //end of if			
						stmt2.close();
						con.close();

					} // end of try
					catch(Exception ea7)
				{
						System.out.println(ea7);
						System.out.println("Error- insertRepairsCompletion.java");
				        } 
			} //end of insertRepairsCompletion2
		
		/**
		 * Overwrites the customer row named by newcustidcheck and the repair row named by
		 * newrepidcheck with the current form values, each through its own prepared statement.
		 * Start_Date, Repair_Status and CheckBox are left unchanged. An id that matches no row
		 * updates nothing and raises no error. New JDBC connections auto-commit, so if the second
		 * update fails the first one is already saved.
		 */
		public void updateRepairsInfo() throws Exception
			{
			
			PreparedStatement stmt8;
			PreparedStatement stmt9;
				try 
					{	
						getConnection();


						String query = "UPDATE customers set F_Name = ?, L_Name = ?, Address = ?, City = ?, " + 
								"Postcode = ?, Contact_No = ? where CUST_ID = ?";
						
						String query2 = "UPDATE repairs set Product_Type = ?, Manufacturer = ?, " + 
								"Details_Fault = ?, Other_Info = ? where REP_ID = ?";
						

						
						String querycheck2 = "SELECT * from technicians where Tech_ID = (select Tech_ID from technicians where Department_Type = '" + nr.productlist.getSelectedItem() + "'" +
								" AND Status = 'Available' AND No_Of_Repairs<=2 ORDER BY No_Of_Repairs ASC LIMIT 1)";
						
						stmt8 = con.prepareStatement(query);
						stmt8.setString(1, nr.fnamefield.getText());
						stmt8.setString(2, nr.lnamefield.getText());
						stmt8.setString(3, nr.addressfield.getText());
						stmt8.setString(4, nr.cityfield.getText());
						stmt8.setString(5, nr.postcodefield.getText());
						stmt8.setString(6, nr.telfield.getText());
						// The id is bound as text; SQLite applies the INTEGER affinity of CUST_ID
						// to it, so the text '12' matches row 12.
						stmt8.setString(7, nr.newcustidcheck.getText());
						stmt8.executeUpdate();
						stmt8.close();
						
						stmt9 = con.prepareStatement(query2);
						// String.valueOf turns a null selection into the text 'null', not a SQL
						// NULL.
						stmt9.setString(1, String.valueOf(nr.productlist.getSelectedItem()));
						stmt9.setString(2, nr.manufacturerfield.getText());
						stmt9.setString(3, nr.detailsfield.getText());
						stmt9.setString(4, nr.otherfield.getText());
						stmt9.setString(5, nr.newrepidcheck.getText());
						stmt9.executeUpdate();
						stmt9.close();
						
						con.close();
						} 
		
					catch(Exception e1)
					{
						System.out.println("UpdateRepairsInfo error - look in NewRepairs2");
						// Passed on, so the update button shows no "Updated!" for it.
						throw e1;
					}
		
			}
	
	
	/**
	 * Tells the three buttons apart by event source; events from productlist match no branch and
	 * do nothing. Each branch requires the same seven fields: first name, last name, address,
	 * city, postcode, telephone and details, while manufacturer and other info may be blank.
	 */
	@Override
	public void actionPerformed(ActionEvent e) 
	{
		//add button checks the required fields before adding
		if (e.getSource() == nr.addbutton)
		{
		
			// A blank required field shows a dialog and returns before any database work.
			if ((nr.fnamefield.getText().equals("")) ||(nr.lnamefield.getText().equals("")) || 
					(nr.addressfield.getText().equals("")) || (nr.cityfield.getText().equals("")) ||
					(nr.postcodefield.getText().equals("")) ||
					(nr.telfield.getText().equals("")) || (nr.detailsfield.getText().equals("")))
			
			{
				JOptionPane.showMessageDialog(null,"Enter missing details"); return;
			}
			
			else {
				try
					{
					// addingRows and the two insert methods each open their own connection,
					// replacing this one in con.
					getConnection();
					
					
					//Inserts details into DB
					addingRows();
					insertRepairsCompletion();
					insertRepairsCompletion2();
					// Shown once the repair is saved; a failed addingRows skips it.
					JOptionPane.showMessageDialog(null,"Repair Details added"); 
					
					
					// Opens addreceipt.txt in the system editor; Desktop.edit throws if the
					// platform lacks the edit action, and that lands in the catch after the
					// success dialog has shown.
					if(Desktop.isDesktopSupported())
				        {
				            Desktop.getDesktop().edit(new File("addreceipt.txt"));
				        }
						else
						{
							System.out.println("File doesnt exist! - addreceipt.txt");
						}
					
					con.close();
					} //end of try 
				catch(Exception ea)
				{
					// Any failure, including one rethrown by addingRows, ends here; the form is
					// still cleared below.
					System.out.println("Adding rows error-line 638 approx");
				}
				
				
			// Clearing runs after the try, so it happens whether or not the save succeeded, and
			// the typed values are gone either way.
			nr.fnamefield.setText("");
			nr.lnamefield.setText("");
			nr.addressfield.setText("");
			nr.cityfield.setText("");
			nr.postcodefield.setText("");
			nr.telfield.setText("");
			
			// Resets the department to the first entry; JComboBox rejects index 0 when the list is
			// empty.
			nr.productlist.setSelectedIndex(0);
			nr.manufacturerfield.setText("");
	
			
			nr.detailsfield.setText("");
			nr.otherfield.setText("");
			
			
			//remove all ticks when add button clicked
			nr.Panelleft.remove(nr.tickimage);
			nr.Panelleft.remove(nr.tickimage2);
			nr.Panelleft.remove(nr.tickimage3);
			nr.Panelleft.remove(nr.tickimage4);
			nr.Panelleft.remove(nr.tickimage5);
			nr.Panelleft.remove(nr.tickimage6);
			nr.Panelleft.remove(nr.tickimage7);
			// tickimage8 sits in the right panel at cell (5, 3), so it is removed from Panelright.
			nr.Panelright.remove(nr.tickimage8);
			nr.Panelleft.revalidate();
			nr.Panelleft.updateUI();
			
			nr.Panelright.remove(nr.tickimage9);
			nr.Panelright.remove(nr.tickimage10);
			nr.Panelright.remove(nr.ximage9);
			nr.Panelright.remove(nr.ximage10);

			
			//remove all red x's when add button clicked
			nr.Panelleft.remove(nr.ximage);
			nr.Panelleft.remove(nr.ximage1);
			nr.Panelleft.remove(nr.ximage2);
			nr.Panelleft.remove(nr.ximage4);
			nr.Panelleft.remove(nr.ximage5);
			nr.Panelleft.remove(nr.ximage6);
			nr.Panelleft.remove(nr.ximage7);
			nr.Panelright.remove(nr.ximage8);
			nr.Panelleft.revalidate();
			nr.Panelleft.updateUI();
		
			}
		} //end of add button error checking
		
		else if (e.getSource() == nr.addanotherbutton)
        {
		
		
			// Same required-field check as the add button.
			if ((nr.fnamefield.getText().equals("")) ||(nr.lnamefield.getText().equals("")) || 
					(nr.addressfield.getText().equals("")) || (nr.cityfield.getText().equals("")) ||
					(nr.postcodefield.getText().equals("")) ||
					(nr.telfield.getText().equals("")) || (nr.detailsfield.getText().equals("")))
			
			{
				JOptionPane.showMessageDialog(null,"Enter missing details"); 
				return;
			}
			
			else
			{
				try
			{
					// No getConnection first, since addingRows opens its own. Keeping the name and
					// telephone fields means the next click finds this customer by exact match and
					// reuses its id: if the first save created customer 7, a second save with the
					// same fields inserts only a repairs row with CUST_ID 7.
					addingRows();
					insertRepairsCompletion();
					insertRepairsCompletion2();
					
					//Keeps the customer fields, clears only the repair fields
					
					nr.manufacturerfield.setText("");

					nr.detailsfield.setText("");
					nr.otherfield.setText("");
					
					// Shown only when addingRows did not throw.
					JOptionPane.showMessageDialog(null,"Added Details");
					
					
					if(Desktop.isDesktopSupported())
				        {
				            Desktop.getDesktop().edit(new File("addreceipt.txt"));
				        }
						else
						{
							System.out.println("File doesnt exist! - addreceipt.txt");
						}
					
					con.close();
				}
				catch(Exception ea4)
				{
					System.out.println(ea4);
					System.out.println("Error - addanotherbutton - NewRepairs2.java");
				}
			}
		} //end of addanotherbutton
		
		else if (e.getSource() == nr.updatebutton)
	               
        {
			try
			{
                 
                 
                 // Same seven-field check, but the update proceeds only in the else branch rather
                 // than after a return.
                 if ((nr.fnamefield.getText().equals("")) ||(nr.lnamefield.getText().equals("")) || 
							 (nr.addressfield.getText().equals("")) || (nr.cityfield.getText().equals("")) ||
							 (nr.postcodefield.getText().equals("")) ||
							 (nr.telfield.getText().equals("")) || (nr.detailsfield.getText().equals("")))
				
				{
					JOptionPane.showMessageDialog(null,"Enter missing details"); 
				}
                 
				else
				{
                
					System.out.println("ok");
                
					updateRepairsInfo();
				
					ImageIcon updatedIcon = createImageIcon("tickoptionpane.gif");
					JOptionPane.showMessageDialog(null, "Updated!", "Updated", JOptionPane.INFORMATION_MESSAGE, updatedIcon);
					
				}
				
         	}
			 catch(Exception ea5)
			 {
				 System.out.println(ea5);
				 System.out.println("Update button error - line 779. NewRepairs2.java");
			 }

		}	
	}

	
	//Method to check text boxes for specific rules
		class Verifier extends InputVerifier
		{
			//Checks for only letters
			Pattern p = Pattern.compile("[0-9\\s\\W]+");
			Pattern addressp4 = Pattern.compile("[0-9]+\\s[a-zA-Z]+\\s[a-zA-Z]+");
			/**
			 * Postcode rule: letters, digits and whitespace only. It is tested with matches, so
			 * the whole text must fit; 'AB1 2CD' passes and 'AB1-2CD' fails on the hyphen.
			 */
			Pattern postcodep = Pattern.compile("[A-Za-z0-9\\s]+");
			Pattern telp = Pattern.compile("[0-9][0-9][0-9][0-9][0-9][0-9][0-9][0-9]+");
			Pattern startp = Pattern.compile("[0-9][0-9][/][0-9][0-9][/][0-9][0-9][0-9][0-9]");
			/**
			 * Details rule: letters, digits and any non-word character, tested with matches; an
			 * underscore is a word character outside these classes, so it makes the text fail.
			 */
			Pattern detailsp = Pattern.compile("[A-Za-z0-9\\W]+");
			Pattern manp = Pattern.compile("[a-zA-Z\\s]+");
			
			/**
			 * Swing calls verify when focus tries to leave a field, and returning false keeps
			 * focus there. Each branch removes one icon and adds the other at the field's fixed
			 * grid cell, so a field shows at most one of them. Only the two name fields ever
			 * return false; every other outcome, including an empty field or a mismatched
			 * postcode, lets focus move on, with a cross shown where the branch places one.
			 */
			@Override
			public boolean verify(JComponent input)
			{
				if (input == nr.fnamefield)
				{
					// find succeeds on any single digit, whitespace or non-word character
					// anywhere, so 'Mary2', 'Mary Ann' and a name with an apostrophe are all
					// rejected, while an underscore passes as a word character.
					Matcher m = p.matcher(nr.fnamefield.getText());
					
					// An empty name shows a cross but returns true, so the field can be left blank
					// for now; the required-field check in actionPerformed catches it on save.
					if ("".equals(nr.fnamefield.getText())) 
					{
						nr.Panelleft.remove(nr.tickimage);
						nr.Panelleft.revalidate();
						nr.Panelleft.updateUI();
						
						nr.gbc.gridx=2;
						nr.gbc.gridy=2;
						nr.Panelleft.add(nr.ximage, nr.gbc);
						nr.Panelleft.revalidate();
					
						return true;
					}
					
	
					else
						//if numbers, removes green tick and puts red x there
						if (m.find())
						{
							nr.Panelleft.remove(nr.tickimage);
							nr.Panelleft.revalidate();
							nr.Panelleft.updateUI();
							
							nr.gbc.gridx=2;
							nr.gbc.gridy=2;
							nr.Panelleft.add(nr.ximage, nr.gbc);
							nr.Panelleft.revalidate();
							
							// The dialog is parented to the field, and returning false keeps the
							// caret there until the name is fixed.
							JOptionPane.showMessageDialog(input,"Letters only - Enter First Name");
							  return false;
						}
						else
						{
							// The valid case has no return of its own and reaches the final return
							// true.
							nr.Panelleft.remove(nr.ximage);
							nr.Panelleft.revalidate();
							nr.Panelleft.updateUI();
							
							nr.gbc.gridx=2;
							nr.gbc.gridy=2;
							nr.Panelleft.add(nr.tickimage, nr.gbc);
							nr.Panelleft.revalidate();
							
						}							
				}
				
				else if (input == nr.lnamefield)
				{
					// Same rule and icon swap as the first name, at grid row 3.
					Matcher m = p.matcher(nr.lnamefield.getText());
					
					if ("".equals(nr.lnamefield.getText())) 
					{
						nr.Panelleft.remove(nr.tickimage2);
						nr.Panelleft.revalidate();
						nr.Panelleft.updateUI();
						
						nr.gbc.gridx=2;
						nr.gbc.gridy=3;
						nr.Panelleft.add(nr.ximage2, nr.gbc);
						nr.Panelleft.revalidate();
						return true;
					}
					
					
					else
						if (m.find())
						{
							//if numbers, removes green tick and puts red x there
							nr.Panelleft.remove(nr.tickimage2);
							nr.Panelleft.revalidate();
							nr.Panelleft.updateUI();
							
							nr.gbc.gridx=2;
							nr.gbc.gridy=3;
							nr.Panelleft.add(nr.ximage2, nr.gbc);
							nr.Panelleft.revalidate();
							JOptionPane.showMessageDialog(input,"Letters only - Enter Surname");
							  return false;
						}
						else
						{
						//removes red x and puts green tick there
						nr.Panelleft.remove(nr.ximage2);
						nr.Panelleft.revalidate();
						nr.Panelleft.updateUI();
						
						nr.gbc.gridx=2;
						nr.gbc.gridy=3;
						nr.Panelleft.add(nr.tickimage2, nr.gbc);
						nr.Panelleft.revalidate();
					
						return true;
						}
				}
					
				else if (input == nr.addressfield)
				{
					// Address is checked only for being empty, at row 4; any non-empty text earns
					// a tick.
					if ("".equals(nr.addressfield.getText())) 
					{
						nr.Panelleft.remove(nr.tickimage3);
						nr.Panelleft.revalidate();
						nr.Panelleft.updateUI();
						
						nr.gbc.gridx=2;
						nr.gbc.gridy=4;
						nr.Panelleft.add(nr.ximage1, nr.gbc);
						nr.Panelleft.revalidate();
						return true;
					}
					
					
					else
					{
						//removes red x and puts green tick there
						nr.Panelleft.remove(nr.ximage1);
						nr.Panelleft.revalidate();
						nr.Panelleft.updateUI();
						
						nr.gbc.gridx=2;
						nr.gbc.gridy=4;
						nr.Panelleft.add(nr.tickimage3, nr.gbc);
						nr.Panelleft.revalidate();
					
						return true;
					}
				}
				
				else if (input == nr.cityfield)
				{
					// City is checked only for being empty, at row 5.
					if ("".equals(nr.cityfield.getText())) 
					{
						nr.Panelleft.remove(nr.tickimage4);
						nr.Panelleft.revalidate();
						nr.Panelleft.updateUI();
						
						nr.gbc.gridx=2;
						nr.gbc.gridy=5;
						nr.Panelleft.add(nr.ximage4, nr.gbc);
						nr.Panelleft.revalidate();
						return true;
					}
					
					
					else
					{
						//removes red x and puts green tick there
						nr.Panelleft.remove(nr.ximage4);
						nr.Panelleft.revalidate();
						nr.Panelleft.updateUI();
						
						nr.gbc.gridx=2;
						nr.gbc.gridy=5;
						nr.Panelleft.add(nr.tickimage4, nr.gbc);
						nr.Panelleft.revalidate();
					
						return true;
					}
				}
				
				else if (input == nr.postcodefield)
				{
					Matcher m3 = postcodep.matcher(nr.postcodefield.getText());
					
					// Non-empty text gets a tick if it fits postcodep, otherwise a cross; either
					// way focus may leave.
					if (!"".equals(nr.postcodefield.getText()))
					{
						if (m3.matches())
						{
							nr.Panelleft.remove(nr.ximage5);
							nr.Panelleft.revalidate();
							nr.Panelleft.updateUI();
							
							nr.gbc.gridx=2;
							nr.gbc.gridy=6;
							nr.Panelleft.add(nr.tickimage5, nr.gbc);
							nr.Panelleft.revalidate();
							
								return true;
						}
								nr.Panelleft.remove(nr.tickimage5);
							nr.Panelleft.revalidate();
							nr.Panelleft.updateUI();
							
							nr.gbc.gridx=2;
							nr.gbc.gridy=6;
							nr.Panelleft.add(nr.ximage5, nr.gbc);
							nr.Panelleft.revalidate();
							
								return true;
						
					}
					
					// Empty postcode: a cross at row 6, then the code falls through to the final
					// return true.
					nr.Panelleft.remove(nr.tickimage5);
					nr.Panelleft.revalidate();
					nr.Panelleft.updateUI();
					
					nr.gbc.gridx=2;
					nr.gbc.gridy=6;
					nr.Panelleft.add(nr.ximage5, nr.gbc);
					nr.Panelleft.revalidate();
						
				}
				
				else if (input == nr.telfield)
				{
					// Telephone is checked only for being empty, at row 7; the value is not
					// required to be digits.
					if ("".equals(nr.telfield.getText())) 
					{
						nr.Panelleft.remove(nr.tickimage6);
						nr.Panelleft.revalidate();
						nr.Panelleft.updateUI();
						
						nr.gbc.gridx=2;
						nr.gbc.gridy=7;
						nr.Panelleft.add(nr.ximage6, nr.gbc);
						nr.Panelleft.revalidate();
						return true;
					}
					
					else
					{
						//removes red x and puts green tick there
						nr.Panelleft.remove(nr.ximage6);
						nr.Panelleft.revalidate();
						nr.Panelleft.updateUI();
						
						nr.gbc.gridx=2;
						nr.gbc.gridy=7;
						nr.Panelleft.add(nr.tickimage6, nr.gbc);
						nr.Panelleft.revalidate();
					
						return true;
					}
				}
				
				else if (input == nr.manufacturerfield)
				{
					
					// Manufacturer sits in the right panel at cell (5, 3); non-empty text gets a
					// tick and empty text a cross, though the save paths do not require this
					// field.
					if (!"".equals(nr.manufacturerfield.getText()))
					{
							nr.Panelright.remove(nr.ximage8);
							nr.Panelright.revalidate();
							nr.Panelright.updateUI();
							
							nr.gbc.gridx=5;
							nr.gbc.gridy=3;
							nr.Panelright.add(nr.tickimage8, nr.gbc);
							nr.Panelright.revalidate();
							
								return true;
						
					}
					
					nr.Panelright.remove(nr.tickimage8);
					nr.Panelright.revalidate();
					nr.Panelright.updateUI();
					
					nr.gbc.gridx=5;
					nr.gbc.gridy=3;
					nr.Panelright.add(nr.ximage8, nr.gbc);
					nr.Panelright.revalidate();
						
				}
				
				else if (input == nr.detailsfield)
				{
					Matcher m3 = detailsp.matcher(nr.detailsfield.getText());
					
					if (!"".equals(nr.detailsfield.getText()))
					{
						if (m3.matches())
						{
							nr.Panelright.remove(nr.ximage9);
							nr.Panelright.revalidate();
							nr.Panelright.updateUI();
							
							nr.gbc.gridx=5;
							nr.gbc.gridy=4;
							nr.Panelright.add(nr.tickimage9, nr.gbc);
							nr.Panelright.revalidate();
							
								return true;
						}
						  // Non-empty details that fail detailsp return true without touching
						  // either icon, so whatever was shown before stays.
						  return true;
						
					}
					
					// Empty details: a cross at (5, 4); actionPerformed also treats details as
					// required.
					nr.Panelright.remove(nr.tickimage9);
					nr.Panelright.revalidate();
					nr.Panelright.updateUI();
					
					nr.gbc.gridx=5;
					nr.gbc.gridy=4;
					nr.Panelright.add(nr.ximage9, nr.gbc);
					nr.Panelright.revalidate();
						
				}
				
				else if (input == nr.otherfield)
				{
					//optional field, always shows a tick
					if ("".equals(nr.otherfield.getText()))
					{
							// Adding a label that is already in the panel moves it rather than
							// duplicating it.
							nr.gbc.gridx=5;
							nr.gbc.gridy=5;
							nr.Panelright.add(nr.tickimage10, nr.gbc);
							nr.Panelright.revalidate();
							
								return true;
						
					}
					else
					{
						nr.gbc.gridx=5;
						nr.gbc.gridy=5;
						nr.Panelright.add(nr.tickimage10, nr.gbc);
						nr.Panelright.revalidate();
						
							return true;
					}
						
				}
				
				
				// Reached by components with no branch of their own and by the branches that only
				// place an icon, so these always pass.
				return true;
			}
		}
		
		//Required to add images to JLabels
		protected static ImageIcon createImageIcon(String path) {
		    // The name is resolved relative to this class's package on the classpath; NewRepairs2
		    // declares no package, so the gifs must sit at the classpath root.
		    URL imgURL = NewRepairs2.class.getResource(path);
		    if (imgURL != null) {
		        return new ImageIcon(imgURL);
		    } else {
		        System.err.println("Couldn't find file: " + path);
		        // Callers pass this null straight to JLabel or JOptionPane, and the label then
		        // shows no image.
		        return null;
		    }
		}
		
}
