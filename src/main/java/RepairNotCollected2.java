import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

// RepairNotCollected2 used to connect to database and set up GUI for the RepairNotCollected class.
//=================================================================================================================================================================
public class RepairNotCollected2 extends JPanel implements ActionListener {
//=================================================================================================================================================================
	Connection con;
	Statement s;
	ResultSet uprs;
	JTable table;

	RepairNotCollected rn = new RepairNotCollected();
	//=================================================================================================================================================================	
	public RepairNotCollected2() throws Exception {


		// All three boxes share this listener. actionPerformed ignores the event source and acts
		// on the boxes' current states.
		rn.allcb.addActionListener(this);
		rn.collectedcb.addActionListener(this);
		rn.notcollectedcb.addActionListener(this);

		add(rn.panel);
		// If this fails, con stays null and every view method throws, which actionPerformed
		// catches and prints.
		getConnection();

	}

	//=================================================================================================================================================================

	public Connection getConnection() throws SQLException {

		try {
			Class.forName("org.sqlite.JDBC").newInstance(); // connects to database.
			con = DriverManager.getConnection("jdbc:sqlite:repair.db");
			s = con.createStatement();
			System.out.println("Connected to Database");
		} catch (Exception e) {
			System.out.println("Unable to connect to DB");
		}
		return con;
	}

	//=================================================================================================================================================================

	public void viewAll() throws Exception {

		s = con.createStatement();
		// The join lists every completed repair that has a completion row, whatever
		// Repair_Collected holds. A repair with two completion rows appears twice.
		uprs = s.executeQuery("SELECT r.* from repairs r, repairscompletion2 rc where r.Repair_Status = 'Completed' and r.REP_ID = rc.REP_ID");
		// executes SQL statement to get repairs that are completed.
		
		// column names of the result become the table headers.
		ResultSetMetaData md = uprs.getMetaData();
		int columnCount = md.getColumnCount();

		Vector columns = new Vector(columnCount);

		// JDBC columns are numbered from 1, so the loop runs from 1 to columnCount inclusive.
		for (int i = 1; i <= columnCount; i++) {
			columns.add(md.getColumnName(i));
		}

		Vector data = new Vector();
		
		while (uprs.next()) {

			Vector row = new Vector(columnCount);

			for (int i = 1; i <= columnCount; i++) {
				// Every cell is read as text, and SQL NULL becomes a null cell.
				row.add(uprs.getString(i));

			}
			data.add(row);

		}
		
		// An empty result still yields a table with headers and no rows.
		DefaultTableModel model = new DefaultTableModel(data, columns);
		table = new JTable(model);
		
		// used for 'ALL' checkbox
		rn.panel.add(rn.repairall);
		rn.scrollpane = new JScrollPane(table);
		rn.panel.add(rn.scrollpane);
	}

	public void viewCollected() throws Exception {

		s = con.createStatement();
		uprs = s.executeQuery("SELECT r.* from repairs r, repairscompletion2 rc where rc.Repair_Collected = 'Yes' "
				+ "AND Repair_Status = 'Completed' and r.REP_ID = rc.REP_ID");
		// executes SQL statement to get repairs that are repaired & collected.
		// the repair details of these repairs are shown under this method.
		
		// column names of the result become the table headers.
		ResultSetMetaData md = uprs.getMetaData();
		int columnCount = md.getColumnCount();

		Vector columns = new Vector(columnCount);

		for (int i = 1; i <= columnCount; i++) {
			columns.add(md.getColumnName(i));
		}

		Vector data = new Vector();
		
		while (uprs.next()) {

			Vector row = new Vector(columnCount);

			for (int i = 1; i <= columnCount; i++) {
				row.add(uprs.getString(i));

			}
			data.add(row);

		}
		
		DefaultTableModel model = new DefaultTableModel(data, columns);
		table = new JTable(model);
		
		// used for 'collected' checkbox
		rn.panel.add(rn.repairyes);
		rn.scrollpane = new JScrollPane(table);
		rn.panel.add(rn.scrollpane);
	}

	public void viewNotCollected() throws Exception {

		s = con.createStatement();
		// Only the exact value 'No' matches. Other values appear in neither this list nor the
		// collected one, only in the Both list.
		uprs = s.executeQuery("SELECT r.* from repairs r, repairscompletion2 rc where rc.Repair_Collected = 'No' AND r.Repair_Status = 'Completed' "
						+ "and r.REP_ID = rc.REP_ID");
		// executes SQL statement to get repairs that are repaired not collected.
		// the repair details of these repairs are shown under this method.
		
		// column names of the result become the table headers.
		ResultSetMetaData md = uprs.getMetaData();
		int columnCount = md.getColumnCount();

		Vector columns = new Vector(columnCount);

		for (int i = 1; i <= columnCount; i++) {
			columns.add(md.getColumnName(i));
		}

		Vector data = new Vector();
		
		while (uprs.next()) {

			Vector row = new Vector(columnCount);

			for (int i = 1; i <= columnCount; i++) {
				row.add(uprs.getString(i));

			}
			data.add(row);

		}
		
		DefaultTableModel model = new DefaultTableModel(data, columns);
		table = new JTable(model);
		
		// used for 'not collected' checkbox
		rn.panel.add(rn.repairno);
		rn.scrollpane = new JScrollPane(table);
		rn.panel.add(rn.scrollpane);
	}
	//=================================================================================================================================================================

	@Override
	public void actionPerformed(ActionEvent e) {

		//if all checkbox is selected, then remove the shown labels and table from pane.
		// write all records to pane using viewAll.
		if (rn.allcb.isEnabled() && rn.allcb.isSelected()) {

			System.out.println("checking 'all' checkbox");
			
			try {

				
				// Removing a component that is not in the panel does nothing. These calls
				// therefore also work on the first click, when the placeholder scroll pane was
				// never added.
				rn.panel.remove(rn.repairyes);
				rn.panel.remove(rn.repairno);
				rn.panel.remove(rn.scrollpane);
				
				// repairall is not removed in this branch. viewAll re-adds it, which moves it
				// to the end instead of duplicating it.
				viewAll();

				// revalidate lays out the changed rows again. Without it the new table would not
				// appear until the next layout.
				rn.panel.revalidate();
				rn.panel.updateUI();
				
			} 
			catch (Exception ea) {
				System.out.println("Collected Checkbox error - RepairNotcollect.java");
			}
			
		}
		//if collected checkbox is selected, then remove all areas from pane.
		// write all records that are collected to pane using viewCollected.
		else if (rn.collectedcb.isEnabled() && rn.collectedcb.isSelected()) {

			try {

				rn.panel.remove(rn.repairyes);
				rn.panel.remove(rn.repairno);
				rn.panel.remove(rn.repairall);
				rn.panel.remove(rn.scrollpane);

				viewCollected();

				rn.panel.revalidate();
				rn.panel.updateUI();

			} catch (Exception ea) {
				System.out.println("Collected Checkbox error - RepairNotcollect.java");
			}
		}
		
		//if not collected checkbox is selected, then remove all areas from pane.
		// write all records that are not collected to pane using viewNotCollected.
		else if (rn.notcollectedcb.isEnabled() && rn.notcollectedcb.isSelected()) {

			System.out.println("checking collected checkbox");
			try {
				
				rn.panel.remove(rn.repairyes);
				rn.panel.remove(rn.repairno);
				rn.panel.remove(rn.scrollpane);
				rn.panel.remove(rn.repairall);
				viewNotCollected();
				
				
				rn.panel.revalidate();
				rn.panel.updateUI();
					
			} 
			catch (Exception ea) {
				System.out.println("Collected Checkbox error - RepairNotcollect.java");
			}
			
		}
		
		//if not collected checkbox is not selected, then remove all areas from pane.
		else if (rn.notcollectedcb.isEnabled() && !rn.notcollectedcb.isSelected())
		{

			
		// Reached when no box is ticked, so the panel is left with only the title and checkboxes.
		System.out.println("checking notcollected checkbox2");	
			try {
				
				rn.panel.remove(rn.repairyes);
				rn.panel.remove(rn.repairno);
				rn.panel.remove(rn.scrollpane);
				rn.panel.remove(rn.repairall);

				rn.panel.revalidate();
				rn.panel.updateUI();
					
			} 
			catch (Exception ea) {
				System.out.println("Collected Checkbox error - RepairNotcollect.java");

			}
		}
		
		//if collected checkbox is not selected, then remove all areas from pane.
		else if (rn.collectedcb.isEnabled() && !rn.collectedcb.isSelected()) {

			
			// This branch runs only if Not Collected is disabled, since otherwise the previous
			// branch has already matched.
			System.out.println("checking collected checkbox2");
			
			try {
				
				rn.panel.remove(rn.repairyes);
				rn.panel.remove(rn.repairno);
				rn.panel.remove(rn.scrollpane);
				rn.panel.remove(rn.repairall);

				
				rn.panel.revalidate();
				rn.panel.updateUI();
				
				
			} 	catch (Exception ea) {
				System.out.println("Collected Checkbox error - RepairNotcollect.java");
			}
		}
	}
}
