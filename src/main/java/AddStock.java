/*
 * Builds a Swing screen for keeping department types and their prices in the depprices table of a
 * local SQLite file, repair.db. The constructor lays out a heading row, an entry row with an Add
 * Item button and a search row inside the field panel. It then opens the database, tries to create
 * the table and loads its rows into a JTable, which becomes the grid's fifth cell. Adding a row
 * and deleting one both empty panel, put the fixed sections back and call viewDepartmentPrices to
 * build a fresh table, model and sorter. Edits made in the table reach tableChanged, which writes
 * each one back according to the column being edited.
 */
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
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

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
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
 * Serves as the Add Item button's action listener and as the table model's listener, so clicks
 * reach actionPerformed and cell edits reach tableChanged on this same instance.
 */
public class AddStock extends JPanel implements ActionListener,TableModelListener
{
	
	JPanel panel,panelup,panelmiddle,paneldown;
	JScrollPane spane;
	JButton donebutton;
	JLabel title,subtitle,productlabel,pricelabel,logo,editlabel5,label1;
	JTextField productfield,pricefield,livesearchfield;
	/**
	 * Each section has its own constraints object because gridx, gridy and insets stay set between
	 * add calls; once gbc1's right inset of 10 is set, it applies to every control in the entry
	 * row.
	 */
	GridBagConstraints gbc = new GridBagConstraints();
	GridBagConstraints gbc1 =new GridBagConstraints();
	GridBagConstraints gl =new GridBagConstraints();
	/**
	 * s and con are replaced on each getConnection call, and uprs holds the result set from the
	 * last table load.
	 */
	java.sql.Statement s;
	Connection con;
	ResultSet uprs;
	JTable table;
	/**
	 * Replaced with each new table, and stays null until a load finds at least one row.
	 */
	public TableRowSorter sorter;
	/**
	 * The only choice in the Delete_Row editor, so committing any value in that column means
	 * delete.
	 */
	String [] list1 ={"Delete"};
	JComboBox cb; 
	
	public AddStock() throws Exception
	{
		// Five rows: heading, entry row, search row, help text and, when rows exist, the table's
		// scroll pane.
		panel = new JPanel(new GridLayout(5,0));
		panelup = new JPanel(new GridBagLayout());
		panelmiddle = new JPanel(new GridBagLayout());
		paneldown = new JPanel(new GridBagLayout());
		spane = new JScrollPane();
		cb = new JComboBox(list1);
		/////////////////////////////////////////////////////////////////
		/*THIS IS THE TOP PART OF JPANEL
		*/
		title=new JLabel("Add Department Type");
		gbc.gridx=0;
		gbc.gridy=0;
		title.setFont(new Font("TIMES NEW ROMAN",Font.PLAIN,24));
		panelup.add(title,gbc);
		
		subtitle = new JLabel("Add Department Types you will be repairing (e.g DVD, TV's, etc) and Price for each.");
		gbc.gridx=0;
		gbc.gridy=1;
		subtitle.setFont(new Font("Calibri",Font.PLAIN,16));
		panelup.add(subtitle,gbc);
		
		//adding a nice image
		ImageIcon logoicon = createImageIcon("products.gif");
    	logo=new JLabel(logoicon);
		gbc.gridx=1;
		gbc.gridy=1;
		panelup.add(logo,gbc);
		///////////////////////////////////////////////
		/* THIS IS THE MIDDLE PART OF JPANEL
		 */
		//DEPARTMENT NAME
		productlabel= new JLabel("Department Type: ");
		gbc1.gridx=0;
		gbc1.gridy=0;
		gbc1.insets=new Insets(0,0,0,10);
		panelmiddle.add(productlabel,gbc1);
		
		productfield= new JTextField(10);
		gbc1.gridx=1;
		gbc1.gridy=0;
		panelmiddle.add(productfield,gbc1);
		
		//PRICE FOR DEPARTMENT TYPE NAME
		pricelabel = new JLabel("Price: ");
		gbc1.gridx=2;
		gbc1.gridy=0;
		panelmiddle.add(pricelabel,gbc1);
		
		pricefield= new JTextField(10);
		gbc1.gridx=3;
		gbc1.gridy=0;
		panelmiddle.add(pricefield,gbc1);
		
		//BUTTON
		donebutton = new JButton("Add Item");	
		gbc1.gridx=4;
		gbc1.gridy=0;
		donebutton.addActionListener(this);
		panelmiddle.add(donebutton,gbc1);
		
		/////////////////////////////////////////////////////
		/*This is the BOTTOM part of JPANEL
		 */
		
		editlabel5 = new JLabel("<html> You can edit and delete items using the table below. <br>- 1. To EDIT a particular item: Click on the desired row/column to edit. <br> -2. To DELETE a particular item: Click on the delete column/row<html>");
		
		label1 =new JLabel("LIVE Search");
		gl.gridx=0;
		gl.gridy=0;
		label1.setFont(new Font("Calibri", Font.BOLD, 15));
		paneldown.add(label1,gl);
		
		livesearchfield =new JTextField("TRIAL VERSION",20);
		livesearchfield.setEditable(false);
		gl.gridx=1;
		gl.gridy=0;
		paneldown.add(livesearchfield,gl);
		
		//ADDING ALL THE CONTENT TO MAIN PANEL
		panel.add(panelup);
		panel.add(panelmiddle);
		panel.add(paneldown);
		panel.add(editlabel5);
		// The order matters: the connection must exist before the table is created, and the table
		// must exist before it is read. When the table already exists, createDepartmentPrices only
		// prints a message, so it can be called on every start.
		getConnection();
		createDepartmentPrices();
		viewDepartmentPrices();
	
		// newFilter needs sorter, which is set only when viewDepartmentPrices found at least one
		// row.
		livesearchfield.getDocument().addDocumentListener(new DocumentListener() 
		{
			public void changedUpdate(DocumentEvent e) 
			{
				newFilter();
				System.out.println("ok testing");
			}
			public void insertUpdate(DocumentEvent e) 
			{
				newFilter();
				System.out.println("ok testing2");
			}
			public void removeUpdate(DocumentEvent e) 
			{
				newFilter();
				System.out.println("ok testing3");
			}
		});
	}
	/**
	 * Shows only rows where column 0, 1 or 2 begins with the search text, ignoring case; for
	 * example, "tv" keeps a row whose Department_Type is "TV's". The text is used as a regular
	 * expression, so "." matches any character. Text that is not a valid pattern, such as "(", is
	 * printed and the current filter is kept.
	 */
	public void newFilter()
	{
		RowFilter<DefaultTableModel, Object> rf = null;
		try {
		rf = RowFilter.regexFilter("(?i)^" + livesearchfield.getText(), 0,1,2);
		} catch (java.util.regex.PatternSyntaxException e) 
		{
		System.out.println(e);
		return;
		}
		sorter.setRowFilter(rf);
	}
	/**
	 * Loads the SQLite JDBC driver and opens repair.db in the working directory, and also resets
	 * s. Any failure is printed, and the previous con, possibly null, is returned.
	 */
	public Connection getConnection()throws SQLException
	{
		try
		{
			Class.forName("org.sqlite.JDBC").newInstance();
			con=DriverManager.getConnection("jdbc:sqlite:repair.db");
			s = con.createStatement();
			System.out.println("Connected to Database");
		}
		catch(Exception e)
		{
			System.out.println("Unable to connect to DB");
		}
		return con;

	}
	/**
	 * Price and Delete_Row are stored as text, so prices are never checked as numbers. When the
	 * table already exists, the CREATE throws SQLException, which is printed, so the caller
	 * carries on.
	 */
	public void createDepartmentPrices() throws SQLException
	{
		 
		  String createString =
		            "CREATE TABLE depprices(" +
		            "Department_Type varchar(50) PRIMARY KEY, " +
		            "Price varchar(50),"+
		            "Delete_Row varchar(20))";
		 
		  Statement stmt = null;
		 
		  try {
		      stmt = con.createStatement();
		      stmt.executeUpdate(createString);
		      System.out.println("Created depprices table");
		  } catch (SQLException e) {
		      System.out.println("Error creating depprices table - AddStock.java- approx line ....");
		      } finally {
		          if (stmt != null) { stmt.close(); }
		      }
		      stmt.close();
	}
	/**
	 * Builds the table only when the first query finds a row. The query is then run again because
	 * rs.next() has already consumed the first row. Every call makes a new model, JTable and
	 * sorter and adds a new scroll pane to panel, so callers clear panel first.
	 */
	public void viewDepartmentPrices()
	{
		String selectquery="select * from depprices";
		try
		{
			s=con.createStatement();
			ResultSet rs=s.executeQuery(selectquery);
			if(rs.next())
			{
				uprs = s.executeQuery("SELECT * from depprices");
				ResultSetMetaData md = uprs.getMetaData();
				int columnCount = md.getColumnCount();
				Vector columns = new Vector(columnCount);
				// collect the column names from the meta data
				for (int i = 1; i <= columnCount; i++) 
				{
					columns.add(md.getColumnName(i));
				}
				Vector data = new Vector();
				// we first read the data
				while(uprs.next()) // loop through the rows
				{
					Vector row = new Vector(columnCount);
					for (int i = 1; i <= columnCount; i++) // go through each column value 
					{
						// Every value is read as a string, so the model holds only String cells.
						row.add(uprs.getString(i));
					}
					data.add(row);
				}
				DefaultTableModel model = new DefaultTableModel(data, columns); 
				table = new JTable(model);
				sorter=new TableRowSorter(model);
				table.setPreferredScrollableViewportSize(table.getPreferredSize()); 
				table.setRowSorter(sorter);
				// Column 2 is Delete_Row in the CREATE order; its editor is the one-item Delete
				// combo box.
				TableColumn listColumn2 = table.getColumnModel().getColumn(2); 
				listColumn2.setCellEditor(new DefaultCellEditor(cb));
				spane = new JScrollPane(table);
				panel.add(spane);
				panel.revalidate();
				panel.updateUI();
				// The listener is attached after the rows are loaded, so filling the model never
				// triggers tableChanged.
				table.getModel().addTableModelListener(this);
			}
			else
			{
				System.out.println("No Departments Added");
				JOptionPane.showMessageDialog(null, "No Departments added");
			}
		}
		catch(Exception ea4)
		{
			System.out.println(ea4);
			System.out.println("viewDepartmentPrices method error");
		}
		
	}
	/**
	 * Inserts the two text fields as one row, with the placeholder "--Delete--" in Delete_Row. A
	 * name already in the table breaks the primary key: executeBatch throws, the error is printed
	 * and nothing is added. Empty fields are stored as empty strings.
	 */
	public void insertPriceTable()
	{
		try
		{
			PreparedStatement stmt = con.prepareStatement("INSERT INTO depprices(Department_Type,Price,Delete_Row) VALUES(?,?,?)");
			stmt.setString(1, productfield.getText());
			stmt.setString(2, pricefield.getText());
			stmt.setString(3, "--Delete--");
			stmt.addBatch();
			System.out.println("Inserted into depprices");
			stmt.executeBatch();
			stmt.close();	
		}
		catch(SQLException e)
		{
			System.out.println(e);
			System.out.println("insertPriceTable method error.");
		}
		
	}
	/**
	 * Rebuilds panel around the new row. The three sections are put back, the row is inserted, the
	 * help text is added, and viewDepartmentPrices then appends the new table. The help label has
	 * to go in before the view so the grid keeps its start-up order.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource()==donebutton)
		{
			try
			{
				
				panel.removeAll();
				panel.revalidate();
				panel.updateUI();
				panel.add(panelup);
				panel.add(panelmiddle);
				panel.add(paneldown);
				getConnection();
				insertPriceTable();
				panel.add(editlabel5);
				viewDepartmentPrices();
				panel.revalidate();
				panel.updateUI();
				// Empty the text fields
				productfield.setText("");
				pricefield.setText("");
				// Closes the connection opened above; the next click or edit opens a new one.
				con.close();
			}
			catch(Exception ea7)
			{
				System.out.println(ea7);
				System.out.println("Done button error - AddStock.java");
			}
		}
	}
	/**
	 * Chooses what changed from the table's selected column rather than the event's column. It
	 * then opens a connection, writes the change and closes both s and con.
	 */
	public void tableChanged(TableModelEvent e)
	{
		// row is a model index, since DefaultTableModel reports its own rows. modelRow below comes
		// from the selection and is converted because the view may be sorted or filtered.
		int row = e.getFirstRow();
		int column = e.getColumn();
		TableModel model = (TableModel)e.getSource();
		
		try
		{
			getConnection();
			
			
			if(table.getSelectedColumn()==0)
			{
				// The model already holds the new name, so the row is matched by its place in rowid
				// order, the order viewDepartmentPrices loaded the model in.
				Object data = model.getValueAt(row, column);
				//The below code, is to get the model row of the selected row
				int viewRow = table.getSelectedRow();
				int modelRow = table.convertRowIndexToModel(viewRow);
				// For example, modelRow 2 gives offset 2, which picks the third row by rowid.
				PreparedStatement update = con.prepareStatement("UPDATE depprices set Department_Type=? where rowid = (select rowid from depprices order by rowid limit 1 offset ?)");
				update.setString(1, String.valueOf(data));
				update.setInt(2, modelRow);
				update.executeUpdate();
				update.close();
				JOptionPane.showMessageDialog(null, "Department Updated to: "+data+".");
			}
			else if(table.getSelectedColumn()==1)
			{
				Object data1 = model.getValueAt(row, column);
				int viewRow = table.getSelectedRow();
				int modelRow = table.convertRowIndexToModel(viewRow);
				// The row is found by the department name in column 0 of the same model row.
				PreparedStatement update = con.prepareStatement("UPDATE depprices set Price=? where Department_Type = ?");
				update.setString(1, String.valueOf(data1));
				update.setString(2, String.valueOf(table.getModel().getValueAt(modelRow, 0)));
				update.executeUpdate();
				update.close();
				JOptionPane.showMessageDialog(null, "Price Updated to: "+data1+".");
			}
			else if(table.getSelectedColumn()==2)
			{
				Object data4 = model.getValueAt(row, column);
				int viewRow = table.getSelectedRow();
				int modelRow = table.convertRowIndexToModel(viewRow);
				JOptionPane.showMessageDialog(null, "Department "+table.getModel().getValueAt(modelRow, 0)+" removed from record.", "Department Removed", JOptionPane.WARNING_MESSAGE);
				PreparedStatement delete = con.prepareStatement("DELETE from depprices where Department_Type = ?");
				delete.setString(1, String.valueOf(table.getModel().getValueAt(modelRow, 0)));
				delete.executeUpdate();
				delete.close();
				
				//RELOADING THE PART ENTIRE PANEL AFTER REMOVING THIS ITEM
				panel.removeAll();
				panel.revalidate();
				panel.updateUI();
				panel.add(panelup);
				panel.add(panelmiddle);
				panel.add(paneldown);
				panel.add(editlabel5);
				viewDepartmentPrices();
				panel.revalidate();
				panel.updateUI();
			}
			s.close();
			con.close();
			
			
		}
		catch(SQLException ea9)
		{
			System.out.println(ea9);
			System.out.println("Error tableChanged() - AddStock.java");
			// The edit was not saved, so the table is loaded again to show what the database holds.
			panel.remove(spane);
			// Also reached when a reload finds no rows, in which case only the message dialog
			// appears.
			viewDepartmentPrices();
		}
		
	}
	/**
	 * Loads an image from the classpath relative to MainGUI. When the image is missing, it prints
	 * the path and returns null, and a JLabel given null shows no image.
	 */
	protected static ImageIcon createImageIcon(String path) 
    {
        java.net.URL imgURL = MainGUI.class.getResource(path);
        if (imgURL != null) 
        {
            return new ImageIcon(imgURL);
        }
        else 
        {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }
	
}
