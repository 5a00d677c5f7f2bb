/*
 * Lists the finalcustomers1 rows in a two-row panel under a header with a title, refresh button
 * and logo. Construction opens repair.db, builds the table and attaches this as model listener.
 * Refresh and every model change clear the panel, re-add the header and rebuild the table from the
 * database. Choosing "Yes" in column 4 writes Contacted for that row's CUST_ID and then deletes
 * every finalcustomers1 row with that CUST_ID, so the customer disappears on the rebuild.
 */
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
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

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Not a component itself; callers place panel, which holds everything built here.
 */
public class CustRepairsCompletion implements ActionListener, TableModelListener{
	/**
	 * Two-row grid: panel2 first, then the table's scroll pane; rebuilds call removeAll and re-add
	 * panel2 before the table so the header stays on top.
	 */
	JPanel panel;
	JPanel panel2;
	JPanel paneldown;
	JLabel title;
	JLabel logo;
	JLabel info;
	JButton refresh;
	JTextArea textarea;
	JScrollPane spane;
        
	GridBagConstraints tg = new GridBagConstraints();
	GridBagConstraints pd = new GridBagConstraints();
	
	Connection con;
	Statement s;
	ResultSet uprs;
	JTable table;
	public TableRowSorter sorter;
	
	
	JComboBox statuslist;
	
	/**
	 * The only choice the column 4 editor offers, so an edit can only set the cell to "Yes".
	 */
	String[] status = {"Yes"};
	
	/**
	 * getConnection must precede viewFinalCustomers1, which queries through con, and the listener
	 * is attached after that method has created table.
	 */
	public CustRepairsCompletion() throws Exception{
		
		//Base Panel
		panel = new JPanel(new GridLayout(2,0));
		
		//Middle Panel Layout
		panel2 = new JPanel(new GridBagLayout());
		
		//Bottom Panel Layout
		paneldown = new JPanel(new GridBagLayout());
		
		statuslist = new JComboBox(status);
		
		spane = new JScrollPane();
		
		title = new JLabel("Contact Customers.");
		tg.gridx=0;
		tg.gridy=0;
		title.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 20));
		panel2.add(title, tg);
		
		//Button
		refresh = new JButton("Refresh");
		tg.gridx=0;
		tg.gridy=1;
		refresh.addActionListener(this);
		panel2.add(refresh, tg);
		
                
                ImageIcon ii = createImageIcon("contact.gif");
		logo = new JLabel(ii);
		tg.gridx=1;
		tg.gridy=0;
		panel2.add(logo, tg);
		
		
		panel.add(panel2);
                
		getConnection();
		viewFinalCustomers1();
		
		table.getModel().addTableModelListener(this);
		
	}
	
	/**
	 * Loads the SQLite driver by name and opens repair.db; failures are printed and swallowed,
	 * leaving con as it was.
	 */
	public Connection getConnection() throws SQLException{
		try {
			//Connection to SQLite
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
	 * Copies every finalcustomers1 row, each value read as a string, into a new DefaultTableModel
	 * and JTable and appends its scroll pane to panel. Callers clear panel first, or the old
	 * scroll pane remains. No row sorter is set here, so view rows equal model rows.
	 */
	public void viewFinalCustomers1(){
		try{
			
			s = con.createStatement();
			uprs = s.executeQuery("SELECT * from finalcustomers1");
	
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
            table.setPreferredScrollableViewportSize(table.getPreferredSize());
                  
            // Column 4 edits through the single-choice combo box; picking "Yes" fires
            // tableChanged.
            TableColumn listColumn2 = table.getColumnModel().getColumn(4);
			listColumn2.setCellEditor(new DefaultCellEditor(statuslist));
			
			spane = new JScrollPane(table);
			
            panel.add(spane);
			panel.revalidate();
			panel.updateUI();
			
		}
		catch (Exception ea4){
			System.out.println(ea4);
			System.out.println("Finalcustomers method error");
		}
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// The new model carries no listeners, so this listener is attached again after the
		// rebuild.
		if (e.getSource() == refresh){
			try{
				panel.removeAll();
				panel.revalidate();
				panel.updateUI();
				panel.add(panel2);
				getConnection();
				viewFinalCustomers1();
                                
                
				panel.revalidate();
				panel.updateUI();
				table.getModel().addTableModelListener(this);
			}
			catch (Exception ea6){
				System.out.println("Refresh error");
			}
		}
		
	}
        
        protected static ImageIcon createImageIcon(String path) {
        URL imgURL = CustRepairsCompletion.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }
	
	/**
	 * Runs on any model change. Only when the selected column is 4 does it update and delete the
	 * row's customer; in every case it then rebuilds the table, closes the statement and
	 * connection, and attaches this listener to the new model.
	 */
	public void tableChanged(TableModelEvent e){
		int row = e.getFirstRow();
        int column = e.getColumn();
        TableModel model = (TableModel)e.getSource();
		try{			
			getConnection();
			if (table.getSelectedColumn() == 4){
				
				Object data = model.getValueAt(row, column);
				int viewRow = table.getSelectedRow();
		        int modelRow = table.convertRowIndexToModel(viewRow);
		        // The dialog appears before the database changes, so it shows even if the update
		        // or delete fails afterwards.
		        JOptionPane.showMessageDialog(null, "Customer ID " + (table.getModel().getValueAt(modelRow, 0)) + " removed from record.", "Customer contacted", JOptionPane.WARNING_MESSAGE);
		        
		        PreparedStatement contactedStmt = con.prepareStatement("UPDATE finalcustomers1 set Contacted = ? where CUST_ID = ?");
		        contactedStmt.setObject(1, data);
		        contactedStmt.setObject(2, table.getModel().getValueAt(modelRow, 0));
		        contactedStmt.executeUpdate();
		        contactedStmt.close();
				
		        // Deletes every row with this CUST_ID, including any earlier duplicate entries for
		        // the same customer.
		        PreparedStatement deleteStmt = con.prepareStatement("DELETE from finalcustomers1 where CUST_ID = ?");
		        deleteStmt.setObject(1, table.getModel().getValueAt(modelRow, 0));
		        deleteStmt.executeUpdate();
		        deleteStmt.close();
			}
			panel.removeAll();
			panel.revalidate();
			panel.updateUI();
			panel.add(panel2);
			viewFinalCustomers1();
            
            
			panel.revalidate();
			panel.updateUI();
			
	        // Closing both means the next event must reopen them through getConnection.
	        s.close();
	        con.close();
	        
	        table.getModel().addTableModelListener(this);
		}
		catch (Exception ea5){
			System.out.println(ea5);
			System.out.println("tableChanged error - CustRepairsCompletion.java");
		}
	}
	
	
}
