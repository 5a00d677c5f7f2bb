/*
 * Builds a Swing form for entering a customer and a repair, with every widget kept in
 * package-visible fields so other code can read them and wire up the buttons. The top-level panel
 * stacks a title-and-logo panel above a row that holds the customer panel on the left and the
 * repair panel on the right. Each control is placed by setting gridx and gridy on a shared
 * GridBagConstraints and then adding it, so the coordinates in force at each add decide its cell.
 * Images are loaded from the classpath through createImageIcon.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class NewRepairs {
	JLabel citylabel, fnamelabel, lnamelabel, addresslabel, postcodelabel,
			tellabel, CustomerDetailstitle, custIDlabel, repairtitle,
			manufacturerlabel, detailslabel, startlabel, productlabel,
			otherlabel, addlabel, editlabel, fnamelabel2, contactlabel2,
			updatelabel;

	/**
	 * The constructor creates only tickimage10 and ximage10; the other labels in these two
	 * declarations are still null once construction ends.
	 */
	JLabel tickimage, tickimage2, tickimage3, tickimage4, tickimage5,
			tickimage6, logo, title, ximage, ximage2, ximage1, ximage4, ximage5,
			ximage6, ximage7, ximage8, ximage9, ximage10;
	JLabel tickimage7, tickimage8, tickimage9, tickimage10;
	JTextField cityfield, fnamefield, lnamefield, addressfield, postcodefield,
			telfield, custIDfield, manufacturerfield, detailsfield, startfield,
			productfield, otherfield, fnamefield2, contactfield2, repIDfield,
			repairstatusfield, repaircollectedfield, newcustidcheck,
			newrepidcheck;

	JButton backbutton, addbutton, editbutton, editbutton2, addanotherbutton,
			updatebutton;

	JComboBox productlist;
	JPanel Panelup, Paneldown, Panelleft, Panelright,panel,panel2,paneldown2;
	/**
	 * GridBagLayout copies the constraints on each add, so one object can be reused: changing
	 * gridx or gridy afterwards does not move components already placed.
	 */
	GridBagConstraints gbc = new GridBagConstraints();
	GridBagConstraints gbc1 = new GridBagConstraints();
	GridBagConstraints gb = new GridBagConstraints();
	GridBagConstraints gb1 = new GridBagConstraints();
	GridBagConstraints lp = new GridBagConstraints();
	GridBagConstraints rp = new GridBagConstraints();
	GridBagConstraints pt = new GridBagConstraints();
	public NewRepairs() throws Exception{
		// Two rows of equal height: Paneldown fills the first row and Panelup the second, because
		// of the add order at the end of the constructor.
		panel = new JPanel(new GridLayout(2,1));
		panel2 = new JPanel(new GridLayout());
		Panelup = new JPanel(new GridLayout(1,2));
		Paneldown = new JPanel(new GridBagLayout());
		paneldown2 = new JPanel(new GridBagLayout());
		Panelright = new JPanel(new GridBagLayout());
		Panelleft = new JPanel(new GridBagLayout());
		newrepidcheck = new JTextField(10);
		newcustidcheck = new JTextField(10);
		// Paneldown======================		
		title = new JLabel("Adding Customer/Repair Details");
		// With pt, the title sits at (0,0) and the logo at (0,1), so the logo appears under the
		// title in Paneldown.
		pt.gridx = 0;
		pt.gridy = 0;
		title.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 24));
		Paneldown.add(title, pt);
		// If adduser.gif is not found on the classpath, icon is null and the JLabel shows no image
		// instead of failing.
		ImageIcon icon = createImageIcon("adduser.gif");
		logo = new JLabel(icon);
		pt.gridx = 0;
		pt.gridy = 1;
		Paneldown.add(logo, pt);
		// Panel left===========================
		CustomerDetailstitle = new JLabel("Customer Details: ");
		gbc.gridx = 0;
		gbc.gridy = 0;
		// This 10-pixel bottom inset is never reset, so it stays on gbc for every later add,
		// including each one on Panelright.
		gbc.insets = new Insets(0, 0, 10, 0);
		Panelleft.add(CustomerDetailstitle, gbc);
		custIDlabel = new JLabel("Customer ID:");
		gbc.gridx = 0;
		gbc.gridy = 1;
		
		fnamelabel = new JLabel("First Name:");
		fnamelabel.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		gbc.gridx = 0;
		gbc.gridy = 2;
		Panelleft.add(fnamelabel, gbc);
		lnamelabel = new JLabel("Last Name:");
		lnamelabel.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		gbc.gridx = 0;
		gbc.gridy = 3;
		Panelleft.add(lnamelabel, gbc);
		addresslabel = new JLabel("Address:");
		addresslabel.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		gbc.gridx = 0;
		gbc.gridy = 4;
		Panelleft.add(addresslabel, gbc);
		citylabel = new JLabel("City:");
		citylabel.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		gbc.gridx = 0;
		gbc.gridy = 5;
		Panelleft.add(citylabel, gbc);
		postcodelabel = new JLabel("Postcode:");
		postcodelabel.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		gbc.gridx = 0;
		gbc.gridy = 6;
		Panelleft.add(postcodelabel, gbc);
		tellabel = new JLabel("Contact No:");
		tellabel.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		gbc.gridx = 0;
		gbc.gridy = 7;
		Panelleft.add(tellabel, gbc);
		// These four fields start with preset text, so reading them before any change gives 0, 0,
		// Uncompleted and No.
		custIDfield = new JTextField("0", 10);
		repIDfield = new JTextField("0", 10);
		repairstatusfield = new JTextField("Uncompleted", 10);
		repaircollectedfield = new JTextField("No", 10);
		fnamefield = new JTextField(10);
		// Each field goes in column 1 on the same gridy as its label in column 0, so a row added
		// or removed on one side must be matched on the other.
		gbc.gridx = 1;
		gbc.gridy = 2;
		Panelleft.add(fnamefield, gbc);
		lnamefield = new JTextField(10);
		gbc.gridx = 1;
		gbc.gridy = 3;
		Panelleft.add(lnamefield, gbc);
		addressfield = new JTextField(10);
		gbc.gridx = 1;
		gbc.gridy = 4;
		Panelleft.add(addressfield, gbc);
		cityfield = new JTextField(10);
		gbc.gridx = 1;
		gbc.gridy = 5;
		Panelleft.add(cityfield, gbc);		
		postcodefield = new JTextField(10);
		gbc.gridx = 1;
		gbc.gridy = 6;
		Panelleft.add(postcodefield, gbc);		
		telfield = new JTextField(10);
		gbc.gridx = 1;
		gbc.gridy = 7;
		Panelleft.add(telfield, gbc);		
		//======================panel right
		repairtitle = new JLabel("Repair Information: ");
		repairtitle.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		// Panelright has its own GridBagLayout, so columns 3 and 4 are not offset from Panelleft;
		// the empty columns 0 to 2 take no width, and labels in column 3 line up with their fields
		// in column 4.
		gbc.gridx = 3;
		gbc.gridy = 0;
		Panelright.add(repairtitle, gbc);
		productlabel = new JLabel("Product Type:(Add Departments):");
		productlabel.setFont(new Font("TIMES NEW ROMAN", Font.BOLD, 14));
		gbc.gridx = 3;
		gbc.gridy = 2;
		Panelright.add(productlabel, gbc);
		manufacturerlabel = new JLabel("Manufacturer:");
		manufacturerlabel
				.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		gbc.gridx = 3;
		gbc.gridy = 3;
		Panelright.add(manufacturerlabel, gbc);
		detailslabel = new JLabel("Fault with item: ");
		detailslabel.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		gbc.gridx = 3;
		gbc.gridy = 4;
		Panelright.add(detailslabel, gbc);
		otherlabel = new JLabel("Other information(if any):");
		otherlabel.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		gbc.gridx = 3;
		gbc.gridy = 5;
		Panelright.add(otherlabel, gbc);

		manufacturerfield = new JTextField(20);
		gbc.gridx = 4;
		gbc.gridy = 3;
		Panelright.add(manufacturerfield, gbc);
		detailsfield = new JTextField(20);
		gbc.gridx = 4;
		gbc.gridy = 4;
		Panelright.add(detailsfield, gbc);
		otherfield = new JTextField(20);
		gbc.gridx = 4;
		gbc.gridy = 5;
		Panelright.add(otherfield, gbc);

		productlist = new JComboBox();

		addbutton = new JButton("Add Repair");
		addbutton.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		gbc.gridx = 3;
		gbc.gridy = 7;
		// The preferred size fixes this button at 150 by 25 pixels, so a longer caption or larger
		// font may be clipped.
		addbutton.setPreferredSize(new Dimension(150, 25));
		Panelright.add(addbutton, gbc);
		addanotherbutton = new JButton("Add Additional Repairs");
		addanotherbutton.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		gbc.gridx = 4;
		gbc.gridy = 7;
		// This button gets 210 pixels of width because its caption is longer than the others.
		addanotherbutton.setPreferredSize(new Dimension(210, 25));
		Panelright.add(addanotherbutton, gbc);
		updatebutton = new JButton("Update Repair");
		updatebutton.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		gbc.gridx = 3;
		gbc.gridy = 8;
		updatebutton.setPreferredSize(new Dimension(150, 25));
		Panelright.add(updatebutton, gbc);
		// GridLayout(1,2) fills from left to right, so the add order makes Panelleft the left half
		// and Panelright the right half.
		Panelup.add(Panelleft);
		Panelup.add(Panelright);
		
		// These two labels are created empty, with no icon or text.
		tickimage10 = new JLabel();
		ximage10 = new JLabel();
		
		//Adding Panels to panel
		panel.add(Paneldown);
		panel.add(Panelup);
	}

	/**
	 * Resolves path against the class's package, which is the default package here and so the
	 * classpath root. When the resource is absent it prints a message to standard error and
	 * returns null, so callers must accept a null icon.
	 */
	protected static ImageIcon createImageIcon(String path) {
		URL imgURL = NewRepairs.class.getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}
}
