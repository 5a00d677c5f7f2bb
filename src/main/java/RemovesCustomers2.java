/*
 * Builds a Swing panel that lists the customers and repairs tables of a SQLite database and
 * deletes records through checkbox cells. The constructor registers this object as listener on
 * rcc's search button and all-checkbox, opens the connection, then loads both full tables.
 * actionPerformed swaps those tables for ones filtered by the ID typed in rcc.custIDfield, or
 * clears or reloads them when the checkbox changes. Four renderer inner classes delete the
 * selected row's customer or repair when their cell paints as selected, then rebuild the matching
 * table. All methods share con, s, uprs, table and sorter, so each load overwrites the previous
 * table and sorter.
 */
import java.awt.Component;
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

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.UIResource;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableRowSorter;

public class RemovesCustomers2 extends JPanel implements ActionListener
{
	/**
	 * rcc supplies the panel, the search field, the buttons, the labels and the two scroll panes;
	 * this class replaces rcc.spane and rcc.spane2 with each new table it builds.
	 */
	RemovesCustomers rcc = new RemovesCustomers();
	
	Connection con;
	Statement s;
	ResultSet uprs;
	JTable table;
	/**
	 * Reassigned by every view method, so after the constructor it sorts the repairs table,
	 * because viewAllRepairs runs last.
	 */
	public TableRowSorter sorter;

	
	/**
	 * getConnection must run before the view methods, since they all use con. allcb is checked to
	 * match the full tables loaded at the end.
	 */
	public RemovesCustomers2() throws Exception
	
	{
		rcc.custIDsearch.addActionListener(this);
		rcc.allcb.addActionListener(this);
		rcc.allcb.setSelected(true);
		// Connection failures are only printed, so con can stay null; each view method then fails
		// inside its own try and prints its message instead of throwing.
		getConnection();
		add(rcc.panel);
		viewAllCustomers();
		viewAllRepairs();
	}
	
              public Connection getConnection() throws SQLException
  			   {
  			// Register the JDBC driver for SQLite

          try {
          Class.forName("org.sqlite.JDBC").newInstance();
          // SQLite resolves the relative file name against the process working directory.
          con = DriverManager.getConnection("jdbc:sqlite:repair.db");
          s = con.createStatement();
            System.out.println("Connected to Database");
      } catch (Exception e) {
              System.out.println("Unable to connect to DB");
          }
			return con;
   	}
   	
    /**
     * Each SQL string passed here has exactly one placeholder, which is bound to id. The statement
     * is closed even when executeUpdate throws, and the exception still reaches the caller.
     */
    private void executeDelete(String sql, Object id) throws SQLException
    {
    	PreparedStatement ps = con.prepareStatement(sql);
    	try
    	{
    		ps.setObject(1, id);
    		ps.executeUpdate();
    	}
    	finally
    	{
    		ps.close();
    	}
    }

    /**
     * Rebuilds the full customers table. Column names come from the result metadata and every
     * value is read with getString. The result is wrapped in a new scroll pane stored in
     * rcc.spane, so callers remove the old pane first or both stay on the panel.
     */
    public void viewAllCustomers() throws Exception
    {

    	try 
    	{
    		s = con.createStatement();
    		uprs = s.executeQuery("SELECT * from customers");
    		
	        ResultSetMetaData md = uprs.getMetaData();
	        int columnCount = md.getColumnCount();
	        Vector  columns = new Vector(columnCount);
	        for(int i =1;i <= columnCount;i++)
	        columns.add( md.getColumnName(i) );

	        Vector  data = new Vector();
	        while (uprs.next())
	        {
	            Vector row = new Vector(columnCount);
	            for(int i = 1;i <= columnCount;i++)

	                row.add( uprs.getString(i) );
                    row.addElement(new JCheckBox());    //Adds checkbox

	            data.add( row  );
	        }
	        DefaultTableModel dtm = new DefaultTableModel(data,columns);
	        table = new JTable(dtm);
	        
	        sorter = new TableRowSorter<>(dtm);
	        // Sizes the viewport to the whole table, so the scroll pane asks for room to show
	        // every loaded row.
	        table.setPreferredScrollableViewportSize(table.getPreferredSize());
	        table.setRowSorter(sorter);
	        rcc.spane = new JScrollPane(table);
	        // A component has only one parent, so adding info2 again moves it to the end instead
	        // of duplicating it, which keeps the label directly above its table.
	        rcc.panel.add(rcc.info2);
	        rcc.panel.add(rcc.spane); 
			// getColumn(7) throws when the result has fewer than eight columns. The catch then
			// prints its message, with the pane already added.
			table.getColumnModel().getColumn(7).setCellRenderer(new CheckBoxR()); //Checks for specific JCheckBox in new row to apply method
			table.revalidate();
	        table.repaint();


	        }

       	        catch (Exception ea6)
		{
			System.out.println("Null Pointer Exception");
		}
        }

    /**
     * Same steps as viewAllCustomers, but for the repairs table: the pane goes to rcc.spane2 under
     * info3, and the renderer is set on column 8.
     */
    public void viewAllRepairs() throws Exception
	{
		try
		{
			s = con.createStatement();
			uprs = s.executeQuery("SELECT * from repairs");

	        ResultSetMetaData md = uprs.getMetaData();
	        int columnCount = md.getColumnCount();
	        Vector  columns = new Vector(columnCount);
	        for(int i =1;i <= columnCount;i++)
	        columns.add( md.getColumnName(i) );

	        Vector  data = new Vector();
	        while (uprs.next())
	        {
	            Vector row = new Vector(columnCount);
	            for(int i = 1;i <= columnCount;i++)

	                row.add( uprs.getString(i) );
	                    row.addElement(new JCheckBox());    //Adds checkbox

	            data.add( row  );
	        }
	        DefaultTableModel dtm = new DefaultTableModel(data,columns);
	        table = new JTable(dtm);
	        
	        sorter = new TableRowSorter<>(dtm);
	        table.setPreferredScrollableViewportSize(table.getPreferredSize());
	        table.setRowSorter(sorter);
	        rcc.spane2 = new JScrollPane(table);
	        rcc.panel.add(rcc.info3);
	        rcc.panel.add(rcc.spane2);
			table.getColumnModel().getColumn(8).setCellRenderer(new CheckBox2());	

			
		}
		
			catch (Exception ea7)
			{
				System.out.println("Null pointer exception");
			}	
		}

	/**
	 * Filtered version of viewAllCustomers. The field text is bound as a string, so an empty or
	 * unmatched ID yields a table with headers and no rows. Installs CheckBoxR2 so that deletions
	 * reload this filtered view.
	 */
	public void viewAllCustID() throws Exception
    {

    	try 
    	{
    		PreparedStatement ps = con.prepareStatement("SELECT * from customers where CUST_ID = ?");
    		ps.setString(1, rcc.custIDfield.getText());
    		uprs = ps.executeQuery();
    		
	        ResultSetMetaData md = uprs.getMetaData();
	        int columnCount = md.getColumnCount();
	        Vector  columns = new Vector(columnCount);
	        for(int i =1;i <= columnCount;i++)
	        columns.add( md.getColumnName(i) );

	        Vector  data = new Vector();
	        while (uprs.next())
	        {
	            Vector row = new Vector(columnCount);
	            for(int i = 1;i <= columnCount;i++)

	                row.add( uprs.getString(i) );
                    row.addElement(new JCheckBox());    //Adds checkbox

	            data.add( row  );
	        }
	        DefaultTableModel dtm = new DefaultTableModel(data,columns);
	        table = new JTable(dtm);
	       
	        
	        sorter = new TableRowSorter<>(dtm);
	        table.setPreferredScrollableViewportSize(table.getPreferredSize());
	        table.setRowSorter(sorter);
	        rcc.spane = new JScrollPane(table);
	        rcc.panel.add(rcc.info2);
	        rcc.panel.add(rcc.spane); 
			table.getColumnModel().getColumn(7).setCellRenderer(new CheckBoxR2()); //Checks for specific JCheckBox in new row to apply method

			}

       	        catch (Exception ea6)
		{
			System.out.println("Null Pointer Exception");
		}
        }

public void viewAllRepairs2() throws Exception
	{
		try
		{
			// The join keeps only repairs whose customer row still exists, so a repair with that
			// CUST_ID but no customer row is not listed.
			PreparedStatement ps = con.prepareStatement("SELECT r.* from repairs r,customers c where c.CUST_ID = ? AND c.CUST_ID = r.CUST_ID");
			ps.setString(1, rcc.custIDfield.getText());
			uprs = ps.executeQuery();

	        ResultSetMetaData md = uprs.getMetaData();
	        int columnCount = md.getColumnCount();
	        Vector  columns = new Vector(columnCount);
	        for(int i =1;i <= columnCount;i++)
	        columns.add( md.getColumnName(i) );

	        Vector  data = new Vector();
	        while (uprs.next())
	        {
	            Vector row = new Vector(columnCount);
	            for(int i = 1;i <= columnCount;i++)

	                row.add( uprs.getString(i) );
	                    row.addElement(new JCheckBox());    //Adds checkbox

	            data.add( row  );
	        }
	        DefaultTableModel dtm = new DefaultTableModel(data,columns);
	        table = new JTable(dtm);
	        
	        sorter = new TableRowSorter<>(dtm);
	        table.setPreferredScrollableViewportSize(table.getPreferredSize());
	        table.setRowSorter(sorter);
	        rcc.spane2 = new JScrollPane(table);
	        rcc.panel.add(rcc.info3);
	        rcc.panel.add(rcc.spane2);
			// CheckBox22 reloads this filtered repairs view after a delete, not the full table.
			table.getColumnModel().getColumn(8).setCellRenderer(new CheckBox22());	

			
		}
		
			catch (Exception ea7)
			{
				System.out.println("Null pointer exception");
			}	
		}

/**
 * Three branches: the search button filters both tables, and the checkbox either clears both
 * tables or reloads them in full.
 */
public void actionPerformed(ActionEvent e)
    {

    	if(e.getSource() == rcc.custIDsearch)
    	{
    		try
    		{
    			System.out.println("Cust ID button working");
				rcc.panel.remove(rcc.spane);
				// setSelected does not fire an ActionEvent, so unchecking here does not re-enter
				// the clearing branch below.
				rcc.allcb.setSelected(false);
				viewAllCustID();
				rcc.panel.revalidate();
				rcc.panel.updateUI();
				
				// The repairs pane is swapped only after the customer table is rebuilt, so the
				// customer table keeps its place above the repairs table.
				rcc.panel.remove(rcc.spane2);

				viewAllRepairs2();
				rcc.panel.revalidate();
				rcc.panel.updateUI();
    		}
    		
    		catch(Exception ee)
    		{
    			System.out.println("CUST ID Search error");
    		}
    	}
		
		else if(rcc.allcb.isEnabled() && !rcc.allcb.isSelected())
		{
			System.out.println("Checkbox set as false");
			// Unchecking removes both tables and loads nothing; the info labels stay on the panel.
			rcc.panel.remove(rcc.spane);
			rcc.panel.remove(rcc.spane2);

			rcc.panel.revalidate();
			rcc.panel.updateUI();
		}
		else if(rcc.allcb.isEnabled() && rcc.allcb.isSelected())
		{
			try
			{
				System.out.println("Checkbox set as true");
				rcc.panel.remove(rcc.spane);
				rcc.panel.remove(rcc.spane2);

				// Reloads both full tables in the same order as the constructor, customers first.
				viewAllCustomers();
				viewAllRepairs();

				rcc.panel.revalidate();
				rcc.panel.updateUI();
			}
			catch(Exception e5)
			{
				System.out.println("Checkbox error - Removes Customers2.java class.");
			}
		}
	}


/**
 * Renderer for the full customers table. A single instance paints every cell of its column, so
 * each call resets colours, the checked state and the border before returning itself.
 */
class CheckBoxR extends JCheckBox implements TableCellRenderer, UIResource 
{	//TableCellRenderer and UI Resource needed to apply JCheckBox
 	  /**
 	   * Five-pixel padding used whenever the cell does not have focus.
 	   */
 	  public Border empBorder = new EmptyBorder( 5,5,5,5 );
 	  
      public CheckBoxR()
	  {
        super();
        setHorizontalAlignment( JLabel.CENTER );
        setBorderPainted(true);
      }
      public Component getTableCellRendererComponent(JTable table,
      Object value, boolean isSelected, boolean hasFocus, int row,
      int column ) 
      {
    	    // The deletes run while this cell is painted as selected, and only when this cell is
    	    // the one clicked: selecting the row through another column deletes nothing. The
    	    // reload after them leaves no row selected, so a repaint does not run them again.
    	    if ( isSelected ) 
    	    {
				setForeground( table.getSelectionForeground() );
				super.setBackground( table.getSelectionBackground());
				// Column 0 of the model row is taken as CUST_ID. Rows are filled with getString,
				// so it is bound as a string. row is a view index, so a sorted table is mapped back.
				final Object custId = table.getModel().getValueAt(table.convertRowIndexToModel(row), 0);
				final String deleteCustomer = "Delete from customers where CUST_ID = ?";
				final String deleteRepairs = "Delete from repairs where REP_ID IN(SELECT r.REP_ID from repairs r, customers c where c.CUST_ID = ? AND c.CUST_ID = r.CUST_ID)";
				final String deletereceipt = "Delete from receipt where CUST_ID = ?";
				final String deletewarranty = "Delete from warrantycheck where CUST_ID = ?";
				final String deleteRepCompletion = "delete from repairscompletion where REP_ID IN(select r.REP_ID from repairs r, customers c where c.CUST_ID = ? AND c.CUST_ID = r.CUST_ID)";
				final String deleteRepCompletion2 = "delete from repairscompletion2 where REP_ID IN(select r.REP_ID from repairs r, customers c where c.CUST_ID = ? AND c.CUST_ID = r.CUST_ID)";
				final String selectquery2 ="Select REP_ID from repairs where CUST_ID = ?";

				if (table.getSelectedColumn() == column)
				try
				{
    			// Order matters. Both completion tables and repairs are matched through a join on
    			// customers, so each must run while the customer row still exists. receipt and
    			// warrantycheck are matched on CUST_ID alone, so they can run last.
    			executeDelete(deleteRepCompletion, custId);
    			executeDelete(deleteRepCompletion2, custId);
				executeDelete(deleteRepairs, custId);
				executeDelete(deleteCustomer, custId);
				executeDelete(deletereceipt, custId);
				executeDelete(deletewarranty, custId);
				
			// Deleting a customer also removes their repairs, so the repairs table is rebuilt as
			// well as the customer table.
			rcc.panel.remove(rcc.spane);
			viewAllCustomers();
			rcc.panel.revalidate();
			rcc.panel.updateUI();
			rcc.panel.repaint();

			
			rcc.panel.remove(rcc.spane2);
			viewAllRepairs();
			rcc.panel.revalidate();
			rcc.panel.updateUI();
			rcc.panel.repaint();
				}

				catch(Exception e6)
				{
					// The exception is printed and painting continues; the statements that already
					// ran stay committed.
					System.out.println(e6);
					System.out.println("Checkbox isSelected error - line 184 technicians2 table");
				}
    	    }
			else 
    	    { 
    	    	setForeground( table.getForeground() );
    	    	setBackground( table.getBackground());
    	    }
			// Cells are filled with getString, so value is a String or null. Only the exact text
			// "true" checks the box: "1" or "TRUE" leaves it unchecked, and null gives false
			// without the Boolean cast.
			if ( value instanceof String ) 
			setSelected( "true".equals( value ));
			else 
			setSelected((value!=null && ((Boolean)value).booleanValue()));
			if (hasFocus) 
			{
			// The focus border comes from the current look and feel, matching other focused table
			// cells.
			setBorder(UIManager.getBorder("Table.focusCellHighlightBorder") );
			
			}
			else 
			setBorder(empBorder);
			
return this;
      }
 }


/**
 * Same behaviour as CheckBoxR, used on the customer table filtered by ID, so it reloads the
 * filtered views instead of the full tables.
 */
class CheckBoxR2 extends JCheckBox implements TableCellRenderer, UIResource 
{
 	  public Border empBorder = new EmptyBorder( 5,5,5,5 );
 	  
      public CheckBoxR2()
	  {
        super();
        setHorizontalAlignment( JLabel.CENTER );
        setBorderPainted(true);
      }
      public Component getTableCellRendererComponent(JTable table,
      Object value, boolean isSelected, boolean hasFocus, int row,
      int column ) 
      {
    	    if ( isSelected ) 
    	    {
				setForeground( table.getSelectionForeground() );
				super.setBackground( table.getSelectionBackground());
				final Object custId = table.getModel().getValueAt(table.convertRowIndexToModel(row), 0);
				final String deleteCustomer = "Delete from customers where CUST_ID = ?";
				final String deleteRepairs = "Delete from repairs where REP_ID IN(SELECT r.REP_ID from repairs r, customers c where c.CUST_ID = ? AND c.CUST_ID = r.CUST_ID)";
				final String deletereceipt = "Delete from receipt where CUST_ID = ?";
				final String deletewarranty = "Delete from warrantycheck where CUST_ID = ?";
				final String deleteRepCompletion = "delete from repairscompletion where REP_ID IN(select r.REP_ID from repairs r, customers c where c.CUST_ID = ? AND c.CUST_ID = r.CUST_ID)";
				final String deleteRepCompletion2 = "delete from repairscompletion2 where REP_ID IN(select r.REP_ID from repairs r, customers c where c.CUST_ID = ? AND c.CUST_ID = r.CUST_ID)";
				final String selectquery2 ="Select REP_ID from repairs where CUST_ID = ?";

				if (table.getSelectedColumn() == column)
				try
				{
    			// The same order as in CheckBoxR applies: the join-based deletes need the customer
    			// row, so they run before deleteCustomer.
    			executeDelete(deleteRepCompletion, custId);
    			executeDelete(deleteRepCompletion2, custId);
				executeDelete(deleteRepairs, custId);
				executeDelete(deleteCustomer, custId);
				executeDelete(deletereceipt, custId);
				executeDelete(deletewarranty, custId);
				
			rcc.panel.remove(rcc.spane);
			// Re-runs the search with the current field text, so after the delete the table shows
			// headers only unless other rows share that ID.
			viewAllCustID();
			rcc.panel.revalidate();
			rcc.panel.updateUI();
			rcc.panel.repaint();

			
			rcc.panel.remove(rcc.spane2);
			viewAllRepairs2();
			rcc.panel.revalidate();
			rcc.panel.updateUI();
			rcc.panel.repaint();
				}

				catch(Exception e6)
				{
					System.out.println("Checkbox isSelected error - line 184 technicians2 table");
				}
    	    }
			else 
    	    { 
    	    	setForeground( table.getForeground() );
    	    	setBackground( table.getBackground());
    	    }
			if ( value instanceof String ) 
			setSelected( "true".equals( value ));
			else 
			setSelected((value!=null && ((Boolean)value).booleanValue()));
			if (hasFocus) 
			{
			setBorder(UIManager.getBorder("Table.focusCellHighlightBorder") );
			
			}
			else 
			setBorder(empBorder);
			
return this;
      }
 }


/**
 * Renderer for the full repairs table. Column 0 of the model row is taken as REP_ID, and only that
 * one repair and its linked rows are deleted.
 */
class CheckBox2 extends JCheckBox implements TableCellRenderer, UIResource 
{
 	  public Border empBorder = new EmptyBorder( 5,5,5,5 );
      public CheckBox2()
	  {
		
        super();
        setHorizontalAlignment( JLabel.CENTER );
        setBorderPainted(true);
      }
      public Component getTableCellRendererComponent(JTable table,
      Object value, boolean isSelected, boolean hasFocus, int row,
      int column ) throws NullPointerException
      {
    	    if ( isSelected ) 
    	    {
    	    	// This outer try catches failures in the lookup itself, such as reading column 0;
    	    	// the inner try covers the deletes and the reload.
    	    	try
    	    	{
					setForeground( table.getSelectionForeground() );
					super.setBackground( table.getSelectionBackground());
    				final Object repId = table.getModel().getValueAt(table.convertRowIndexToModel(row), 0);
    				final String deleteRepairs = "Delete from repairs where REP_ID = ?";
    				final String deleteRepCompletion = "Delete from repairscompletion where REP_ID = ?";
    				final String deleteRepCompletion2 = "Delete from repairscompletion2 where REP_ID = ?";
    				final String deletewarranty = "Delete from warrantycheck where REP_ID = ?";
					if (table.getSelectedColumn() == column)
					try
					{
    					// Each delete matches REP_ID directly without joining repairs, so the
    					// repairs row can go first without affecting the other three.
    					executeDelete(deleteRepairs, repId);
    					executeDelete(deleteRepCompletion, repId);
    					executeDelete(deleteRepCompletion2, repId);
    					executeDelete(deletewarranty, repId);
				
						// Only the repairs table is rebuilt, because deleting a repair leaves the
						// customers table unchanged.
						rcc.panel.remove(rcc.spane2);
						viewAllRepairs();
						rcc.panel.revalidate();
						rcc.panel.updateUI();		
    				}
					catch(Exception e6)
					{
						System.out.println("Checkbox isSelected error - line 184 technicians2 table");
					}
				}
				catch (Exception e6)
				{
					System.out.println("Null pointer - no values in database - deleted");
				}
    	    }
			else 
    	    { 
    	    	setForeground( table.getForeground() );
    	    	setBackground( table.getBackground());
    	    }
			// Same checked-state rule as in CheckBoxR: only the String "true" gives a checked box.
			if ( value instanceof String ) 
			setSelected( "true".equals( value ));
			else 
			setSelected((value!=null && ((Boolean)value).booleanValue()));
			
			if ( hasFocus ) 
			{
				setBorder( 
				UIManager.getBorder("Table.focusCellHighlightBorder"));
			}
			else 
			setBorder( empBorder);
			return this;
		}

	
	}
	
/**
 * Same as CheckBox2, used on the repairs table filtered by customer ID; after a delete it reloads
 * that filtered view.
 */
class CheckBox22 extends JCheckBox implements TableCellRenderer, UIResource 
{
 	  public Border empBorder = new EmptyBorder( 5,5,5,5 );
      public CheckBox22()
	  {
		
        super();
        setHorizontalAlignment( JLabel.CENTER );
        setBorderPainted(true);
      }
      public Component getTableCellRendererComponent(JTable table,
      Object value, boolean isSelected, boolean hasFocus, int row,
      int column ) throws NullPointerException
      {
    	    if ( isSelected ) 
    	    {
    	    	try
    	    	{
					setForeground( table.getSelectionForeground() );
					super.setBackground( table.getSelectionBackground());
    				final Object repId = table.getModel().getValueAt(table.convertRowIndexToModel(row), 0);
    				final String deleteRepairs = "Delete from repairs where REP_ID = ?";
    				final String deleteRepCompletion = "Delete from repairscompletion where REP_ID = ?";
    				final String deleteRepCompletion2 = "Delete from repairscompletion2 where REP_ID = ?";
    				final String deletewarranty = "Delete from warrantycheck where REP_ID = ?";
					if (table.getSelectedColumn() == column)
					try
					{
    					executeDelete(deleteRepairs, repId);
    					executeDelete(deleteRepCompletion, repId);
    					executeDelete(deleteRepCompletion2, repId);
    					executeDelete(deletewarranty, repId);
				
						rcc.panel.remove(rcc.spane2);
						// Re-runs the join with the current field text, so the remaining repairs
						// of the same customer stay listed.
						viewAllRepairs2();
						rcc.panel.revalidate();
						rcc.panel.updateUI();		
    				}
					catch(Exception e6)
					{
						System.out.println("Checkbox isSelected error - line 184 technicians2 table");
					}
				}
				catch (Exception e6)
				{
					System.out.println("Null pointer - no values in database - deleted");
				}
    	    }
			else 
    	    { 
    	    	setForeground( table.getForeground() );
    	    	setBackground( table.getBackground());
    	    }
			if ( value instanceof String ) 
			setSelected( "true".equals( value ));
			else 
			setSelected((value!=null && ((Boolean)value).booleanValue()));
			
			if ( hasFocus ) 
			{
				setBorder( 
				UIManager.getBorder("Table.focusCellHighlightBorder"));
			}
			else 
			setBorder( empBorder);
			return this;
		}

	
	}

	
}
