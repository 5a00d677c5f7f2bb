import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicButtonUI;

// RepairChoice2 connects to Database and sets up Listeners for choices. 
//=================================================================================================================================================================
public class RepairChoice2 extends JPanel implements ActionListener {
//=================================================================================================================================================================
	RepairChoice rc = new RepairChoice();
	Connection con;
	Statement s;
	ResultSet uprs;
	JTable table;
	JTable table2;
//=================================================================================================================================================================
	public RepairChoice2() throws Exception {
		
		// If the driver or database cannot be opened, getConnection only prints a message, so con
		// and s stay null and the panel is still built.
		getConnection();
	
		rc.existingbutton.addActionListener(this); // listener for existing customer,if pressed sets up dialog for
		add(rc.panel2);								// user to put in existing customer ID.
		
	}
	
//=================================================================================================================================================================
	public Connection getConnection() throws SQLException {

		try {
			// Loading the SQLite driver class registers it with DriverManager, which the
			// jdbc:sqlite URL below needs.
			Class.forName("org.sqlite.JDBC").newInstance(); // connects to database.
			// repair.db is resolved against the working directory, and SQLite creates an empty
			// file there if none exists.
			con = DriverManager.getConnection("jdbc:sqlite:repair.db");
			s = con.createStatement();
			System.out.println("Connected to Database");    	          	    } 
		catch (Exception e) {
			System.out.println("Unable to connect to DB");
		}
		return con;
	}

//=================================================================================================================================================================

	@Override
	public void actionPerformed(ActionEvent e) { // This sets up dialog boxes,tabs for user input.
		if 			(e.getSource()==rc.existingbutton) {		// if existing button is pressed:
			
			 // Dialog explains trial & full version to user.
			 JOptionPane.showMessageDialog(null,	"Please Purchase Full Version. Not available in Trial Version","Please Purchase Full Version",JOptionPane.ERROR_MESSAGE);


			 // dgbc is shared and GridBagLayout copies it on each add, so the insets set here also
			 // apply to custIDfield and donebutton until they are reassigned.
			 rc.dgbc.gridx=0;rc.dgbc.gridy=0;
			 rc.dgbc.insets= new Insets(0, 20, 30, 0);
			 rc.paneldown.add(rc.custID,rc.dgbc);
			 			 
			 // Not made editable, used to store existing customnerID
			 rc.custIDfield.setEditable(false);
			 rc.dgbc.gridx=1;rc.dgbc.gridy=0;
			 rc.paneldown.add(rc.custIDfield,rc.dgbc);
			 
			 // donebutton clicked when customerID inputted.
			 rc.dgbc.gridx=2;rc.dgbc.gridy=0;
			 rc.paneldown.add(rc.donebutton,rc.dgbc);
			 // forgotbutton shares cell (1,0) with custIDfield, and only its 50-pixel top inset
			 // moves it down.
			 rc.dgbc.gridx=1;rc.dgbc.gridy=0;
			 rc.dgbc.insets= new Insets(50, 0, 0, 0);
			 rc.paneldown.add(rc.forgotbutton,rc.dgbc);
			// Pressing the button again re-adds the same components. Swing takes a component out
			// of its container before adding it, so nothing is duplicated.
			rc.paneldown.validate();
			rc.paneldown.updateUI(); // this method updates paneldown so that changes are shown to user.

			System.out.println("existing button check");
			
	
	
		}
	
		
		
}
	
//================================================================================================================================================================	
	/** class containing button with text to display in tab. */

	public class CloseTabButton extends JPanel implements ActionListener {
		private JTabbedPane pane;

		public CloseTabButton(JTabbedPane pane, int index) {
			this.pane = pane;
			setOpaque(false);
			add(new JLabel(pane.getTitleAt(index), pane.getIconAt(index),
					SwingConstants.LEFT));

			ImageIcon ico = createImageIcon("closeblue.gif");
		
			JButton btClose = new JButton(ico);
			btClose.setPreferredSize(new Dimension(17, 17));
			add(btClose);
			btClose.addActionListener(this);
			pane.setTabComponentAt(index, this);

			btClose.setContentAreaFilled(false);
			btClose.setUI(new BasicButtonUI());
			btClose.setFocusable(false);
		}

		public int getIconWidth() {
			return 17;
		}

		public int getIconHeight() {
			return 17;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The index is looked up on each click because removing an earlier tab shifts later
			// indices. -1 means this header is no longer on a tab.
			int i = pane.indexOfTabComponent(this);
			if (i != -1) {
				pane.remove(i);
			}
		}
	}

	// returns an ImageIcon, or null if the path was invalid.
	protected static ImageIcon createImageIcon(String path) {
		// The path is resolved relative to Manager's package. A missing file gives a null icon and
		// a close button with no image.
		URL imgURL = Manager.class.getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		}
		
		else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}
}
