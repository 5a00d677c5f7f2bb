/*
 * Builds a Swing panel that shows a customers table and a repairs table from the SQLite file
 * repair.db, and rebuilds both whenever a search button or status checkbox fires. Each view method
 * runs one query and copies every row into a DefaultTableModel as strings. It wraps that model in
 * a JTable with a fresh TableRowSorter and a JScrollPane, then adds a heading row and the scroll
 * pane to sr.panel. Customer views write sorter and sr.spane1, repair views write sorter2 and
 * sr.spane2, and actionPerformed removes the old headings and scroll panes before calling a
 * customer view and then a repair view. The two live-search fields apply a case-insensitive prefix
 * regex to whichever sorter is current, so getConnection and the first views must run before any
 * filter is set.
 */
import java.awt.Font;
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

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

/**
 * Acts as the one ActionListener for all seven controls wired in the constructor, so
 * actionPerformed must tell them apart by event source and, for the checkboxes, by their combined
 * selection state.
 */
public class SearchRepairs2 extends JPanel implements ActionListener {
	
	/**
	 * Single connection opened by getConnection and reused by every query; if opening fails it
	 * stays null, and each later con call then throws.
	 */
	Connection con;
	/**
	 * Holds the latest Statement or PreparedStatement; each query overwrites it, so earlier
	 * statements are not kept here.
	 */
	Statement s;
	/**
	 * Result set of the latest query, read once front to back by the view that ran it.
	 */
	ResultSet uprs;
	/**
	 * Whichever JTable was built last; customer and repair views both overwrite it, so after a
	 * customers-then-repairs rebuild it refers to the repairs table.
	 */
	JTable table;
	/**
	 * Sorter of the current customers table, replaced by each customer view; newFilter applies the
	 * customers live-search text to it.
	 */
	public TableRowSorter sorter;
	/**
	 * Sorter of the current repairs table, replaced by each repair view and filtered by
	 * newFilter2.
	 */
	public TableRowSorter sorter2;
	
	/**
	 * Supplies the panels, text fields, buttons, checkboxes, logos and the sr.pc and sr.pr values
	 * this class lays out; it is created with the field so the constructor can wire its controls
	 * first.
	 */
	SearchRepairs1 sr = new SearchRepairs1();
	
	/**
	 * Order matters here: listeners and the initial All tick come first, and the labels and live
	 * fields are created before the view methods add them. getConnection must succeed before
	 * viewAllCustomers and viewAllRepairs query, and the document listeners are attached last,
	 * once sorter and sorter2 exist.
	 */
	public SearchRepairs2() throws Exception {
		// All seven controls share this listener; actionPerformed separates them.
		sr.allcb.addActionListener(this);
		sr.completedcb.addActionListener(this);
		sr.uncompletedcb.addActionListener(this);
		sr.custIDbutton.addActionListener(this);
		sr.repidbutton.addActionListener(this);
		sr.fnamebutton.addActionListener(this);
		sr.refresh.addActionListener(this);
		
		// Ticked before the tables are built so the checkbox matches the unfiltered view shown at
		// start; setSelected fires no ActionEvent, so actionPerformed is not entered here.
		sr.allcb.setSelected(true);
		
		// Created before the view methods below, which add these same component references to
		// sr.panelcust and sr.panelrep.
		sr.custlabel = new JLabel("Customers Table:");
		sr.replabel = new JLabel("Repairs Table:");
		
		sr.custlive = new JLabel("  LIVE Customers Search");
		// The live fields start with fixed text and are not editable, so the user cannot type into
		// them; the filters below still run if their document text changes.
		sr.custlivefield = new JTextField("TRIAL VERSION");
		sr.custlivefield.setEditable(false);
		sr.replive = new JLabel("   LIVE Repairs Search");
		sr.replivefield = new JTextField("TRIAL VERSION");
		sr.replivefield.setEditable(false);
		sr.custlive.setFont(new Font("TIMES NEW ROMAN",Font.BOLD,14));
		sr.replive.setFont(new Font("TIMES NEW ROMAN",Font.BOLD,14));
		
		// sr.panel is added once; every later rebuild changes its children instead of replacing
		// it.
		add(sr.panel);
		
		// The return value is not used; the views reach the connection through the con field.
		getConnection();
		viewAllCustomers();
		viewAllRepairs();
		
		// All three callbacks rerun the same filter, so inserts, removals and attribute changes in
		// the customers live field each re-filter from the full current text.
		sr.custlivefield.getDocument().addDocumentListener(new DocumentListener() {
			
			@Override
			public void changedUpdate(DocumentEvent e) {
				newFilter();
				System.out.println("ok testing");
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				newFilter();
				System.out.println("ok testing2");
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				newFilter();
				System.out.println("ok testing3");
			}
			
		});
		
		// Same wiring for the repairs live field, driving newFilter2 and sorter2.
		sr.replivefield.getDocument().addDocumentListener(new DocumentListener() {
			
			@Override
			public void changedUpdate(DocumentEvent e) {
				newFilter2();
				System.out.println("ok testing");
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				newFilter2();
				System.out.println("ok testing2");
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				newFilter2();
				System.out.println("ok testing3");
			}
			
		});
		
	}
		
		/**
		 * Builds a case-insensitive filter anchored at the start of a cell and tests it on columns
		 * 0 to 6. A row stays visible if any of those cells begins with the text, so jo keeps a
		 * row holding John.
		 */
		public void newFilter(){
			RowFilter<DefaultTableModel, Object> rf = null;
			
			try{
				rf = RowFilter.regexFilter("(?i)^" + sr.custlivefield.getText(), 0,1,2,3,4,5,6);
			} catch (java.util.regex.PatternSyntaxException e){
				return;
			}
			// Applies to the sorter the latest customer view created; when the table is rebuilt, a
			// new sorter replaces this one and the live text is not reapplied.
			sorter.setRowFilter(rf);
		}
		
		/**
		 * Same as newFilter for the repairs table, testing columns 0 to 7 of sorter2's model.
		 */
		public void newFilter2(){
			RowFilter<DefaultTableModel, Object> rf = null;
			
			try{
				rf = RowFilter.regexFilter("(?i)^" + sr.replivefield.getText(), 0,1,2,3,4,5,6,7);
			}catch (java.util.regex.PatternSyntaxException e){
				return;
			}
			sorter2.setRowFilter(rf);
		}
		
		
		
		/**
		 * Opens repair.db relative to the working directory and creates a first Statement. Any
		 * failure, a missing driver included, is only printed, and con is returned as it stands,
		 * null after a first failure.
		 */
		public Connection getConnection() throws SQLException { //Connects to DB
			try {
				// Class.forName runs the driver's static initialisation, which registers it with
				// DriverManager before the connection is requested.
				Class.forName("org.sqlite.JDBC").newInstance();
				
				con = DriverManager.getConnection("jdbc:sqlite:repair.db");
				s = con.createStatement();
				System.out.println("Connected to Database");
				 
			}  catch (Exception e) {
				System.out.println("Unable to connect to DB");
				}
			return con;
		}
	
		/**
		 * Runs the unfiltered customers query and lays out the customers heading and table. Unlike
		 * the other views it catches SQLException itself, so a failed query leaves the customer
		 * area unbuilt without telling the caller.
		 */
		public void viewAllCustomers(){ //Shows all the data in the customers table
			try{
				// A new Statement per call, replacing s.
				s = con.createStatement(); //creates the SQL statement
				uprs = s.executeQuery("SELECT * from customers"); //SQL fetcher
												
				ResultSetMetaData md;
			    int columnCount;
			    
			    
				// Headers come from the result metadata, so the table follows whatever columns the
				// customers table has, in their order.
				md = uprs.getMetaData();

		        columnCount = md.getColumnCount();

		        Vector columns = new Vector(columnCount);
		        // JDBC columns are 1-based, so i runs from 1 to columnCount inclusive.
		        for (int i = 1; i <= columnCount; i++ ) {
		          columns.add( md.getColumnName(i) );
		        }

		        // Each row is copied into its own Vector with getString, so every cell reaches the
		        // model as a String or null, and the live filters match against that text; an
		        // empty result gives zero rows.
		        Vector data = new Vector();
		        while(uprs.next()) 
		        {
		        	Vector row = new Vector(columnCount);
		          for (int i = 1; i <= columnCount; i++ ) {
		            row.add( uprs.getString(i) );
		          }
		          data.add( row );
		        }

		        // An empty result still yields a model with all headers and no rows.
		        DefaultTableModel model = new DefaultTableModel(data, columns); //generates the table
		        table = new JTable ( model ) ;
		        
		        // A new sorter per model; the old sorter and its filter are dropped with the
		        // replaced table.
		        sorter = new TableRowSorter<DefaultTableModel>(model); //sorting and filtering
		        
		        
				// The viewport takes the table's full preferred size at build time, so the row
				// count then decides the scroll pane's height.
				table.setPreferredScrollableViewportSize(table.getPreferredSize()); //makes sure we get everything in our viewport
		        table.setRowSorter(sorter); //adds sorting functionality
				sr.spane1 = new JScrollPane(table); //adds table to scrollpane
				
				// sr.pc's gridx steps from 0 to 3 on row 0 before each add, placing label, live
				// caption, live field and logo in one row of sr.panelcust.
				sr.pc.gridx = 0;	//adds the heading, live search and logo to the panel
				sr.pc.gridy = 0;
				sr.panelcust.add(sr.custlabel, sr.pc);
				
	 			sr.pc.gridx = 1;
	 			sr.pc.gridy = 0;
	 			sr.panelcust.add(sr.custlive, sr.pc);
	 			
	 			sr.pc.gridx = 2;
	 			sr.pc.gridy = 0;
	 			sr.panelcust.add(sr.custlivefield, sr.pc);
	 			
	 			// The second add of sr.panelcust below moves it to the end of sr.panel, because
	 			// Swing removes a component from its container before re-adding it; it ends just
	 			// before sr.spane1.
	 			sr.panel.add(sr.panelcust);
	 			
	 			sr.pc.gridx = 3;
	 			sr.pc.gridy = 0;
	 			sr.panelcust.add(sr.logo, sr.pc);
	 			
	 			
	 			sr.panel.add(sr.panelcust);
	 			
				sr.panel.add(sr.spane1);
			}
				
					
			catch (SQLException ea){
				// Only printed; the caller continues as if the view had been built.
				System.out.println(ea);
			}
		}
		
		/**
		 * Repairs counterpart of viewAllCustomers, writing sorter2 and sr.spane2 and laying out
		 * sr.panelrep with sr.pr; it declares throws Exception, so a query error reaches the
		 * caller.
		 */
		public void viewAllRepairs() throws Exception { //REPAIRS TABLE STUFF
			
			s = con.createStatement();
			uprs = s.executeQuery("SELECT * from repairs");
			
			ResultSetMetaData md;
		    int columnCount;
		    
		    
			md = uprs.getMetaData();

	        columnCount = md.getColumnCount();

	        Vector columns = new Vector(columnCount);
	        for (int i = 1; i <= columnCount; i++ ) {
	          columns.add( md.getColumnName(i) );
	        }

	        Vector data = new Vector();
	        while(uprs.next()) 
	        {
	        	Vector row = new Vector(columnCount);
	          for (int i = 1; i <= columnCount; i++ ) {
	            row.add( uprs.getString(i) );
	          }
	          data.add( row );
	        }

	        DefaultTableModel model = new DefaultTableModel(data, columns); //generates the table
	        table = new JTable ( model ) ;
	        
	        sorter2 = new TableRowSorter<DefaultTableModel>(model); //sorting and filtering
	        
	        
			table.setPreferredScrollableViewportSize(table.getPreferredSize()); //makes sure we get everything in our viewport
	        table.setRowSorter(sorter2); //adds sorting functionality
			sr.spane2 = new JScrollPane(table); //adds table to scrollpane
			
			
			// Heading row for the repairs table: label, live caption, live field, then logo2 in
			// column 3.
			sr.pr.gridx = 0;	//adds the heading, live search and logo to the panel
			sr.pr.gridy = 0;
			sr.panelrep.add(sr.replabel, sr.pr);
			
 			sr.pr.gridx = 1;
 			sr.pr.gridy = 0;
 			sr.panelrep.add(sr.replive, sr.pr);
 			
 			sr.pr.gridx = 2;
 			sr.pr.gridy = 0;
 			sr.panelrep.add(sr.replivefield, sr.pr);
 			
 			sr.pr.gridx = 3;
 			sr.pr.gridy = 0;
 			sr.panelrep.add(sr.logo2, sr.pc);
 			
 			sr.pr.gridx = 3;
 			sr.pr.gridy = 0;
 			sr.panelrep.add(sr.logo2, sr.pr);
 			
 			
 			// sr.panelrep is added before sr.spane2, so in sr.panel's child order the heading
 			// comes before its table.
 			sr.panel.add(sr.panelrep);
		
			sr.panel.add(sr.spane2);
		}
		
		/**
		 * Customer search by exact CUST_ID. The field text is bound as a parameter and compared
		 * whole, with no wildcard, so an ID with no match gives a table of headers only.
		 */
		public void viewCustomersCustID() throws Exception { //Shows the individuals data 
			PreparedStatement ps = con.prepareStatement("SELECT * from customers where CUST_ID = ?");
			ps.setString(1, sr.custIDfield.getText());
			// s is pointed at the prepared statement so the field tracks the latest statement, as
			// in the other views.
			s = ps;
			uprs = ps.executeQuery();
						
			ResultSetMetaData md;
		    int columnCount;
		    
		    
			md = uprs.getMetaData();

	        columnCount = md.getColumnCount();

	        Vector columns = new Vector(columnCount);
	        for (int i = 1; i <= columnCount; i++ ) {
	          columns.add( md.getColumnName(i) );
	        }

	        Vector data = new Vector();
	        while(uprs.next()) 
	        {
	        	Vector row = new Vector(columnCount);
	          for (int i = 1; i <= columnCount; i++ ) {
	            row.add( uprs.getString(i) );
	          }
	          data.add( row );
	        }

	        DefaultTableModel model = new DefaultTableModel(data, columns); //generates the table
	        table = new JTable ( model ) ;
	        
	        sorter = new TableRowSorter<DefaultTableModel>(model); //sorting and filtering
	        table.setRowSorter(sorter);
	        
			table.setPreferredScrollableViewportSize(table.getPreferredSize()); //makes sure we get everything in our viewport
			sr.spane1 = new JScrollPane(table); //adds table to scrollpane
			
			sr.pc.gridx = 0;	//adds the heading, live search and logo to the panel
			sr.pc.gridy = 0;
			sr.panelcust.add(sr.custlabel, sr.pc);
			
 			sr.pc.gridx = 1;
 			sr.pc.gridy = 0;
 			sr.panelcust.add(sr.custlive, sr.pc);
 			
 			sr.pc.gridx = 2;
 			sr.pc.gridy = 0;
 			sr.panelcust.add(sr.custlivefield, sr.pc);
 			
 			sr.panel.add(sr.panelcust);
 			
 			sr.pc.gridx = 3;
 			sr.pc.gridy = 0;
 			sr.panelcust.add(sr.logo, sr.pc);
 			
			sr.panel.add(sr.panelcust);
			
			sr.panel.add(sr.spane1);
		}
		
		/**
		 * Repairs for the same CUST_ID read from sr.custIDfield, so after viewCustomersCustID both
		 * tables show one customer and that customer's repairs.
		 */
		public void viewRepairCustID() throws Exception {
			PreparedStatement ps = con.prepareStatement("SELECT * from repairs where CUST_ID = ?");
			ps.setString(1, sr.custIDfield.getText());
			s = ps;
			uprs = ps.executeQuery();
						
			ResultSetMetaData md;
		    int columnCount;
		    
		    
			md = uprs.getMetaData();

	        columnCount = md.getColumnCount();

	        Vector columns = new Vector(columnCount);
	        for (int i = 1; i <= columnCount; i++ ) {
	          columns.add( md.getColumnName(i) );
	        }

	        Vector data = new Vector();
	        while(uprs.next()) 
	        {
	        	Vector row = new Vector(columnCount);
	          for (int i = 1; i <= columnCount; i++ ) {
	            row.add( uprs.getString(i) );
	          }
	          data.add( row );
	        }

	        DefaultTableModel model = new DefaultTableModel(data, columns); //generates the table
	        table = new JTable ( model ) ;
	        
	        sorter2 = new TableRowSorter<DefaultTableModel>(model); //sorting and filtering
	        table.setRowSorter(sorter2);
			table.setPreferredScrollableViewportSize(table.getPreferredSize()); //makes sure we get everything in our viewport
			sr.spane2 = new JScrollPane(table); //adds table to scrollpane
	
			sr.pr.gridx = 0;	//adds the heading, live search and logo to the panel
			sr.pr.gridy = 0;
			sr.panelrep.add(sr.replabel, sr.pr);
			
 			sr.pr.gridx = 1;
 			sr.pr.gridy = 0;
 			sr.panelrep.add(sr.replive, sr.pr);
 			
 			sr.pr.gridx = 2;
 			sr.pr.gridy = 0;
 			sr.panelrep.add(sr.replivefield, sr.pr);
 			
 			sr.pr.gridx = 3;
 			sr.pr.gridy = 0;
 			sr.panelrep.add(sr.logo2, sr.pr);
 			
 			
 			sr.panel.add(sr.panelrep);
			
			sr.panel.add(sr.spane2);
		}
		
		/**
		 * Finds the customer who owns the repair with the typed REP_ID by joining repairs to
		 * customers on CUST_ID; one matching repair yields one customer row, and none yields
		 * headers only.
		 */
		public void viewCustomersRepID() throws Exception { //Shows the individuals data 
			// c.* keeps only the customers columns, so the headers match viewAllCustomers and
			// newFilter's column indices still line up.
			PreparedStatement ps = con.prepareStatement("SELECT c.* from customers c, repairs r where r.REP_ID = ? AND r.CUST_ID = c.CUST_ID");
			ps.setString(1, sr.repIDfield.getText());
			s = ps;
			uprs = ps.executeQuery();
						
			ResultSetMetaData md;
		    int columnCount;
		    
		    
			md = uprs.getMetaData();

	        columnCount = md.getColumnCount();

	        Vector columns = new Vector(columnCount);
	        for (int i = 1; i <= columnCount; i++ ) {
	          columns.add( md.getColumnName(i) );
	        }

	        Vector data = new Vector();
	        while(uprs.next()) 
	        {
	        	Vector row = new Vector(columnCount);
	          for (int i = 1; i <= columnCount; i++ ) {
	            row.add( uprs.getString(i) );
	          }
	          data.add( row );
	        }

	        DefaultTableModel model = new DefaultTableModel(data, columns); //generates the table
	        table = new JTable ( model ) ;
	        
	        sorter = new TableRowSorter<DefaultTableModel>(model); //sorting and filtering
	        table.setRowSorter(sorter);
	        
			table.setPreferredScrollableViewportSize(table.getPreferredSize()); //makes sure we get everything in our viewport
			sr.spane1 = new JScrollPane(table); //adds table to scrollpane
			
			sr.pc.gridx = 0;	//adds the heading, live search and logo to the panel
			sr.pc.gridy = 0;
			sr.panelcust.add(sr.custlabel, sr.pc);
			
 			sr.pc.gridx = 1;
 			sr.pc.gridy = 0;
 			sr.panelcust.add(sr.custlive, sr.pc);
 			
 			sr.pc.gridx = 2;
 			sr.pc.gridy = 0;
 			sr.panelcust.add(sr.custlivefield, sr.pc);
 			
 			sr.panel.add(sr.panelcust);
 			
 			sr.pc.gridx = 3;
 			sr.pc.gridy = 0;
 			sr.panelcust.add(sr.logo, sr.pc);
 			
			sr.panel.add(sr.panelcust);
			
			sr.panel.add(sr.spane1);
		}
		
		/**
		 * Repair rows whose REP_ID equals sr.repIDfield's text, paired with viewCustomersRepID for
		 * the owning customer.
		 */
		public void viewRepairRepID() throws Exception {
			PreparedStatement ps = con.prepareStatement("SELECT * from repairs where REP_ID = ?");
			ps.setString(1, sr.repIDfield.getText());
			s = ps;
			uprs = ps.executeQuery();
						
			ResultSetMetaData md;
		    int columnCount;
		    
		    
			md = uprs.getMetaData();

	        columnCount = md.getColumnCount();

	        Vector columns = new Vector(columnCount);
	        for (int i = 1; i <= columnCount; i++ ) {
	          columns.add( md.getColumnName(i) );
	        }

	        Vector data = new Vector();
	        while(uprs.next()) 
	        {
	        	Vector row = new Vector(columnCount);
	          for (int i = 1; i <= columnCount; i++ ) {
	            row.add( uprs.getString(i) );
	          }
	          data.add( row );
	        }

	        DefaultTableModel model = new DefaultTableModel(data, columns); //generates the table
	        table = new JTable ( model ) ;
	        
	        sorter2 = new TableRowSorter<DefaultTableModel>(model); //sorting and filtering
	        table.setRowSorter(sorter2);
			table.setPreferredScrollableViewportSize(table.getPreferredSize()); //makes sure we get everything in our viewport
			sr.spane2 = new JScrollPane(table); //adds table to scrollpane
	
			sr.pr.gridx = 0;	//adds the heading, live search and logo to the panel
			sr.pr.gridy = 0;
			sr.panelrep.add(sr.replabel, sr.pr);
			
 			sr.pr.gridx = 1;
 			sr.pr.gridy = 0;
 			sr.panelrep.add(sr.replive, sr.pr);
 			
 			sr.pr.gridx = 2;
 			sr.pr.gridy = 0;
 			sr.panelrep.add(sr.replivefield, sr.pr);
 			
 			sr.pr.gridx = 3;
 			sr.pr.gridy = 0;
 			sr.panelrep.add(sr.logo2, sr.pr);
 			
 			
 			sr.panel.add(sr.panelrep);
			
			sr.panel.add(sr.spane2);
		}
	
		
		/**
		 * Customers whose F_NAME equals sr.fnamefield's text as a whole value; unlike the live
		 * filter, Jo does not find John here.
		 */
		public void viewCustomersFID() throws Exception { //Shows the individuals data 
			PreparedStatement ps = con.prepareStatement("SELECT * from customers where F_NAME = ?");
			ps.setString(1, sr.fnamefield.getText());
			s = ps;
			uprs = ps.executeQuery();
						
			ResultSetMetaData md;
		    int columnCount;
		    
		    
			md = uprs.getMetaData();

	        columnCount = md.getColumnCount();

	        Vector columns = new Vector(columnCount);
	        for (int i = 1; i <= columnCount; i++ ) {
	          columns.add( md.getColumnName(i) );
	        }

	        Vector data = new Vector();
	        while(uprs.next()) 
	        {
	        	Vector row = new Vector(columnCount);
	          for (int i = 1; i <= columnCount; i++ ) {
	            row.add( uprs.getString(i) );
	          }
	          data.add( row );
	        }

	        DefaultTableModel model = new DefaultTableModel(data, columns); //generates the table
	        table = new JTable ( model ) ;
	        sorter = new TableRowSorter<DefaultTableModel>(model); //sorting and filtering
	        table.setRowSorter(sorter);
	        
			table.setPreferredScrollableViewportSize(table.getPreferredSize()); //makes sure we get everything in our viewport
			sr.spane1 = new JScrollPane(table); //adds table to scrollpane
			
			
			sr.pc.gridx = 0;	//adds the heading, live search and logo to the panel
			sr.pc.gridy = 0;
			sr.panelcust.add(sr.custlabel, sr.pc);
			
 			sr.pc.gridx = 1;
 			sr.pc.gridy = 0;
 			sr.panelcust.add(sr.custlive, sr.pc);
 			
 			sr.pc.gridx = 2;
 			sr.pc.gridy = 0;
 			sr.panelcust.add(sr.custlivefield, sr.pc);
 			
 			sr.panel.add(sr.panelcust);
 			
 			sr.pc.gridx = 3;
 			sr.pc.gridy = 0;
 			sr.panelcust.add(sr.logo, sr.pc);
 			
			sr.panel.add(sr.panelcust);
			
			sr.panel.add(sr.spane1);
		}
		
		/**
		 * Repairs of every customer with the given first name, joined on CUST_ID; two customers
		 * named Ann with two repairs each give four rows.
		 */
		public void viewRepairFID() throws Exception {
			// r.* keeps only the repairs columns, so the headers match the full repairs view.
			PreparedStatement ps = con.prepareStatement("SELECT r.* from repairs r, customers c where c.F_NAME = ? AND c.CUST_ID = r.CUST_ID");
			ps.setString(1, sr.fnamefield.getText());
			s = ps;
			uprs = ps.executeQuery();
						
			ResultSetMetaData md;
		    int columnCount;
		    
		    
			md = uprs.getMetaData();

	        columnCount = md.getColumnCount();

	        Vector columns = new Vector(columnCount);
	        for (int i = 1; i <= columnCount; i++ ) {
	          columns.add( md.getColumnName(i) );
	        }

	        Vector data = new Vector();
	        while(uprs.next()) 
	        {
	        	Vector row = new Vector(columnCount);
	          for (int i = 1; i <= columnCount; i++ ) {
	            row.add( uprs.getString(i) );
	          }
	          data.add( row );
	        }

	        DefaultTableModel model = new DefaultTableModel(data, columns); //generates the table
	        table = new JTable ( model ) ;
	        sorter2 = new TableRowSorter<DefaultTableModel>(model); //sorting and filtering
	        table.setRowSorter(sorter2);
	        
			table.setPreferredScrollableViewportSize(table.getPreferredSize()); //makes sure we get everything in our viewport
			sr.spane2 = new JScrollPane(table); //adds table to scrollpane
	
 			// This view adds only logo2 to sr.panelrep; sr.panelrep's existing children from
 			// earlier builds are never removed, so they stay in it.
 			sr.pr.gridx = 3;
 			sr.pr.gridy = 0;
 			sr.panelrep.add(sr.logo2, sr.pr);
 			
 			sr.panel.add(sr.panelrep);
			
			sr.panel.add(sr.spane2);
		}
		
		/**
		 * Customers with at least one repair whose Repair_Status is the literal 'Completed'. The
		 * join gives one customer row per such repair, so a customer with three completed repairs
		 * appears three times.
		 */
		public void viewCustomersCompleted() throws Exception { //should only show the selected statuses and the customers associated with them
			s = con.createStatement();
			uprs = s.executeQuery("SELECT c.* from customers c, repairs r where r.Repair_Status = 'Completed' AND r.Cust_ID = c.CUST_ID");
			
						
			ResultSetMetaData md;
		    int columnCount;
		    
		    
			md = uprs.getMetaData();

	        columnCount = md.getColumnCount();

	        Vector columns = new Vector(columnCount);
	        for (int i = 1; i <= columnCount; i++ ) {
	          columns.add( md.getColumnName(i) );
	        }

	        Vector data = new Vector();
	        while(uprs.next()) 
	        {
	        	Vector row = new Vector(columnCount);
	          for (int i = 1; i <= columnCount; i++ ) {
	            row.add( uprs.getString(i) );
	          }
	          data.add( row );
	        }

	        DefaultTableModel model = new DefaultTableModel(data, columns); //generates the table
	        table = new JTable ( model ) ;
	        
	        sorter = new TableRowSorter<DefaultTableModel>(model); //sorting and filtering
	        table.setRowSorter(sorter);
	        
			table.setPreferredScrollableViewportSize(table.getPreferredSize()); //makes sure we get everything in our viewport
			sr.spane1 = new JScrollPane(table); //adds table to scrollpane
			
			sr.pc.gridx = 0;	//adds the heading, live search and logo to the panel
			sr.pc.gridy = 0;
			sr.panelcust.add(sr.custlabel, sr.pc);
			
 			sr.pc.gridx = 1;
 			sr.pc.gridy = 0;
 			sr.panelcust.add(sr.custlive, sr.pc);
 			
 			sr.pc.gridx = 2;
 			sr.pc.gridy = 0;
 			sr.panelcust.add(sr.custlivefield, sr.pc);
 			
 			sr.panel.add(sr.panelcust);
 			
 			sr.pc.gridx = 3;
 			sr.pc.gridy = 0;
 			sr.panelcust.add(sr.logo, sr.pc);
 			
			sr.panel.add(sr.panelcust);
			
			sr.panel.add(sr.spane1);
		}
		
		/**
		 * Repairs whose Repair_Status is the literal 'Completed', paired with
		 * viewCustomersCompleted by the Completed checkbox branch.
		 */
		public void viewRepairCompleted() throws Exception {
			s = con.createStatement();
			uprs = s.executeQuery("SELECT * from repairs where Repair_Status = 'Completed'");
						
			ResultSetMetaData md;
		    int columnCount;
		    
		    
			md = uprs.getMetaData();

	        columnCount = md.getColumnCount();

	        Vector columns = new Vector(columnCount);
	        for (int i = 1; i <= columnCount; i++ ) {
	          columns.add( md.getColumnName(i) );
	        }

	        Vector data = new Vector();
	        while(uprs.next()) 
	        {
	        	Vector row = new Vector(columnCount);
	          for (int i = 1; i <= columnCount; i++ ) {
	            row.add( uprs.getString(i) );
	          }
	          data.add( row );
	        }

	        DefaultTableModel model = new DefaultTableModel(data, columns); //generates the table
	        table = new JTable ( model ) ;
	        
	        sorter2 = new TableRowSorter<DefaultTableModel>(model); //sorting and filtering
	        table.setRowSorter(sorter2);
			table.setPreferredScrollableViewportSize(table.getPreferredSize()); //makes sure we get everything in our viewport
			sr.spane2 = new JScrollPane(table); //adds table to scrollpane
	
			sr.pr.gridx = 0;	//adds the heading, live search and logo to the panel
			sr.pr.gridy = 0;
			sr.panelrep.add(sr.replabel, sr.pr);
			
 			sr.pr.gridx = 1;
 			sr.pr.gridy = 0;
 			sr.panelrep.add(sr.replive, sr.pr);
 			
 			sr.pr.gridx = 2;
 			sr.pr.gridy = 0;
 			sr.panelrep.add(sr.replivefield, sr.pr);
 			
 			sr.pr.gridx = 3;
 			sr.pr.gridy = 0;
 			sr.panelrep.add(sr.logo2, sr.pr);
 			
 			
 			sr.panel.add(sr.panelrep);
			
			sr.panel.add(sr.spane2);
		}
		
		/**
		 * Same as viewCustomersCompleted for the literal status 'Uncompleted', with the same
		 * one-row-per-matching-repair repetition.
		 */
		public void viewCustomersUncompleted() throws Exception { //should only show the selected statuses and the customers associated with them
			s = con.createStatement();
			uprs = s.executeQuery("SELECT c.* from customers c, repairs r where r.Repair_Status = 'Uncompleted' AND r.Cust_ID = c.CUST_ID");
				
						
			ResultSetMetaData md;
		    int columnCount;
		    
		    
			md = uprs.getMetaData();

	        columnCount = md.getColumnCount();

	        Vector columns = new Vector(columnCount);
	        for (int i = 1; i <= columnCount; i++ ) {
	          columns.add( md.getColumnName(i) );
	        }

	        Vector data = new Vector();
	        while(uprs.next()) 
	        {
	        	Vector row = new Vector(columnCount);
	          for (int i = 1; i <= columnCount; i++ ) {
	            row.add( uprs.getString(i) );
	          }
	          data.add( row );
	        }

	        DefaultTableModel model = new DefaultTableModel(data, columns); //generates the table
	        table = new JTable ( model ) ;
	        
	        sorter = new TableRowSorter<DefaultTableModel>(model); //sorting and filtering
	        table.setRowSorter(sorter);
	        
			table.setPreferredScrollableViewportSize(table.getPreferredSize()); //makes sure we get everything in our viewport
			sr.spane1 = new JScrollPane(table); //adds table to scrollpane
			
			sr.pc.gridx = 0;	//adds the heading, live search and logo to the panel
			sr.pc.gridy = 0;
			sr.panelcust.add(sr.custlabel, sr.pc);
			
 			sr.pc.gridx = 1;
 			sr.pc.gridy = 0;
 			sr.panelcust.add(sr.custlive, sr.pc);
 			
 			sr.pc.gridx = 2;
 			sr.pc.gridy = 0;
 			sr.panelcust.add(sr.custlivefield, sr.pc);
 			
 			sr.panel.add(sr.panelcust);
 			
 			sr.pc.gridx = 3;
 			sr.pc.gridy = 0;
 			sr.panelcust.add(sr.logo, sr.pc);
 			
			sr.panel.add(sr.panelcust);
			
			sr.panel.add(sr.spane1);
		}
		
		/**
		 * Repairs whose Repair_Status is 'Uncompleted'; a row with any other status appears in
		 * neither status view, only under All.
		 */
		public void viewRepairUncompleted() throws Exception {
			
			s = con.createStatement();
			uprs = s.executeQuery("SELECT * from repairs where Repair_Status = 'Uncompleted'");
						
			ResultSetMetaData md;
		    int columnCount;
		    
		    
			md = uprs.getMetaData();

	        columnCount = md.getColumnCount();

	        Vector columns = new Vector(columnCount);
	        for (int i = 1; i <= columnCount; i++ ) {
	          columns.add( md.getColumnName(i) );
	        }

	        Vector data = new Vector();
	        while(uprs.next()) 
	        {
	        	Vector row = new Vector(columnCount);
	          for (int i = 1; i <= columnCount; i++ ) {
	            row.add( uprs.getString(i) );
	          }
	          data.add( row );
	        }

	        DefaultTableModel model = new DefaultTableModel(data, columns); //generates the table
	        table = new JTable ( model ) ;
	        
	        sorter2 = new TableRowSorter<DefaultTableModel>(model); //sorting and filtering
	        table.setRowSorter(sorter2);
			table.setPreferredScrollableViewportSize(table.getPreferredSize()); //makes sure we get everything in our viewport
			sr.spane2 = new JScrollPane(table); //adds table to scrollpane
	
			sr.pr.gridx = 0;	//adds the heading, live search and logo to the panel
			sr.pr.gridy = 0;
			sr.panelrep.add(sr.replabel, sr.pr);
			
 			sr.pr.gridx = 1;
 			sr.pr.gridy = 0;
 			sr.panelrep.add(sr.replive, sr.pr);
 			
 			sr.pr.gridx = 2;
 			sr.pr.gridy = 0;
 			sr.panelrep.add(sr.replivefield, sr.pr);
 			
 			sr.pr.gridx = 3;
 			sr.pr.gridy = 0;
 			sr.panelrep.add(sr.logo2, sr.pr);
 			
 			
 			sr.panel.add(sr.panelrep);
			
			sr.panel.add(sr.spane2);
		}
		
		/**
		 * Dispatch runs top to bottom: the four buttons are matched by event source first. Any
		 * other event comes from one of the three checkboxes and is matched by their combined
		 * selection state; a combination with no branch, such as Completed and Uncompleted both
		 * ticked, changes nothing.
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			
			
			if (e.getSource() == sr.refresh) {//shows all the data in the table
				try{

					 // removeAll clears every child of sr.panel, so sr.panelup and sr.panelmiddle
					 // are re-added before the tables to keep them first.
					 sr.panel.removeAll();
					 // Ticks All so the checkbox matches the unfiltered tables rebuilt next.
					 sr.allcb.setSelected(true);
					 sr.panel.add(sr.panelup);
					 sr.panel.add(sr.panelmiddle);
					 viewAllCustomers();
					 viewAllRepairs();
					 // revalidate queues a new layout for the changed children; updateUI then
					 // reapplies the look and feel to sr.panel.
					 sr.panel.revalidate();
					 sr.panel.updateUI();

					
					
				} catch (Exception ea5){
					// Any failure is only printed, and sr.panel may then hold only the top panels.
					System.out.println("Refresh button error");
				}
				
		    }	
			else if (e.getSource() == sr.custIDbutton) {
				try {
					
					System.out.println("CustIDbutton test");
					// Removing a component that is not a child of sr.panel has no effect, so this
					// works whatever was shown before.
					sr.panel.remove(sr.panelcust);
					sr.panel.remove(sr.panelrep);
					sr.panel.remove(sr.spane1); 
					sr.panel.remove(sr.spane2); 
					// Clearing all three checkboxes means the next checkbox click is judged from
					// none ticked; setSelected fires no ActionEvent, so this does not re-enter the
					// method.
					sr.allcb.setSelected(false); //ensures the checkbox remains as unselected
					sr.completedcb.setSelected(false);
					sr.uncompletedcb.setSelected(false);
					sr.panel.revalidate();
					sr.panel.updateUI();
					
					// Customer view first, then repair view, so sr.panel ends with the customer
					// heading and table followed by the repair heading and table.
					viewCustomersCustID(); //shows the single customer associated with the CUST_ID
					viewRepairCustID();
					sr.panel.revalidate();
					sr.panel.updateUI();
				}
				catch(Exception e5) {
					System.out.println("CustIDbutton error - SearchRepairs2.java");
				}
			}
			
			else if (e.getSource() == sr.repidbutton) {
				try {
					
					System.out.println("Repair test");
					sr.panel.remove(sr.panelcust);
					sr.panel.remove(sr.panelrep);
					sr.panel.remove(sr.spane1); 
					sr.panel.remove(sr.spane2); 
					sr.allcb.setSelected(false); //ensures the checkbox remains as unselected
					sr.completedcb.setSelected(false);
					sr.uncompletedcb.setSelected(false);
					sr.panel.revalidate();
					sr.panel.updateUI();
					
					// Both views read sr.repIDfield, showing the repair and the customer who owns
					// it.
					viewCustomersRepID(); //shows the single repair associated with the REP_ID
					viewRepairRepID();
					sr.panel.revalidate();
					sr.panel.updateUI();
				}
				catch(Exception e5) {
					System.out.println("REPID error - SearchRepairs2.java");
				}
			}

			
			else if (e.getSource() == sr.fnamebutton) {
				try {
					
					System.out.println("First Name test");
					sr.panel.remove(sr.panelcust);
					sr.panel.remove(sr.panelrep);
					sr.panel.remove(sr.spane1); 
					sr.panel.remove(sr.spane2); 
					sr.allcb.setSelected(false); //ensures the checkbox remains as unselected
					sr.completedcb.setSelected(false);
					sr.uncompletedcb.setSelected(false);
					sr.panel.revalidate();
					sr.panel.updateUI();
					
					// Both views read sr.fnamefield, showing matching customers and all of their
					// repairs.
					viewCustomersFID(); //This shows the result of a search based on First Name
					viewRepairFID();
					sr.panel.revalidate();
					sr.panel.updateUI();
				}
				catch(Exception e5) {
					System.out.println("FirstNamebutton error - SearchRepairs2.java");
				}
			}
			
			
		else if (sr.allcb.isEnabled() && !sr.allcb.isSelected() && !sr.completedcb.isSelected() && !sr.uncompletedcb.isSelected()) {
			try {
				
				System.out.println("'All' checkbox is set as false");
				sr.panel.remove(sr.panelcust);	
				sr.panel.remove(sr.panelrep);
				sr.panel.remove(sr.spane1); 
				sr.panel.remove(sr.spane2); 
				sr.panel.revalidate();
				sr.panel.updateUI();
			}
			
			catch(Exception e7) {
				System.out.println("");
			}
				 
		}
		
		else if (sr.allcb.isEnabled() && sr.allcb.isSelected() && !sr.completedcb.isSelected() && !sr.uncompletedcb.isSelected()) {
			try {
				
				System.out.println("'All' checkbox is set as true");
				sr.panel.remove(sr.panelcust);
				sr.panel.remove(sr.panelrep);
				sr.panel.remove(sr.spane1); 
				sr.panel.remove(sr.spane2); 
				sr.panel.revalidate();
				sr.panel.updateUI();
				viewAllCustomers();
				viewAllRepairs();
				sr.panel.revalidate();
				sr.panel.updateUI();
			}
			
			catch(Exception e7) {
				System.out.println("'All' checkbox error - SearchRepairs2 class.");
			}
		} 
		else if  (sr.completedcb.isEnabled() && sr.completedcb.isSelected() && !sr.allcb.isSelected() && !sr.uncompletedcb.isSelected()) {
			try {
				System.out.println("'Completed' checkbox is set as true");
				sr.allcb.setSelected(false); //ensures the checkbox remains as unselected
				sr.panel.remove(sr.panelcust);
				sr.panel.remove(sr.panelrep);
				sr.panel.remove(sr.spane1); 
				sr.panel.remove(sr.spane2); 
				sr.panel.revalidate();
				sr.panel.updateUI();
				viewCustomersCompleted();
				viewRepairCompleted();
				sr.panel.revalidate();
				sr.panel.updateUI();
			}
			catch(Exception e7) {
				System.out.println("'All' checkbox error - SearchRepairs2 class.");
			}
		}
		
		else if  (sr.uncompletedcb.isEnabled() && sr.uncompletedcb.isSelected() && !sr.allcb.isSelected() && !sr.completedcb.isSelected()) {
			// Only Uncompleted ticked: same flow as the Completed branch, using the 'Uncompleted'
			// queries.
			try  {
				System.out.println("'Uncompleted' checkbox is set as true");
				sr.allcb.setSelected(false); //ensures the checkbox remains as unselected
				sr.panel.remove(sr.panelcust);
				sr.panel.remove(sr.panelrep);
				sr.panel.remove(sr.spane1); 
				sr.panel.remove(sr.spane2); 
				sr.panel.revalidate();
				sr.panel.updateUI();
				viewCustomersUncompleted();
				viewRepairUncompleted();
				sr.panel.revalidate();
				sr.panel.updateUI();
			}	
			catch(Exception e7) {
				System.out.println("'All' checkbox error - SearchRepairs2 class.");
			}
		}

		}
	}
