/*
 * Builds the upper part of a Swing screen for deleting customers and repairs: a title row with a
 * logo and guidance text, then a row with a customer ID field, a search button and an
 * all-customers checkbox. Both rows go into a panel with six grid rows, and the controls sit in
 * package-visible fields for other code to read and wire up.
 */
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class RemovesCustomers {

	JPanel paneltitle,panelmiddle,panel;
	JCheckBox allcb;
	JLabel custIDlabel,logo,title,info,info2,info3;
	JTextField custIDfield;
	JButton custIDsearch;
	JScrollPane spane,spane2;
	
	GridBagConstraints pt = new GridBagConstraints();
	GridBagConstraints pm = new GridBagConstraints();

	public RemovesCustomers() {
		paneltitle = new JPanel(new GridBagLayout());
		panelmiddle = new JPanel(new GridBagLayout());
		// GridLayout(6,0) fixes six equal rows and works out the column count, so the two panels
		// added at the end fill only the top two sixths of the height.
		panel = new JPanel(new GridLayout(6,0));
		title = new JLabel("Delete Customers and Repairs.");
		pt.gridx = 0;
		pt.gridy = 0;
		title.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 20));
		paneltitle.add(title, pt);
		title.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 20));
		ImageIcon icon = createImageIcon("trash.gif");
		logo = new JLabel(icon);
		pt.gridx = 1;
		pt.gridy = 0;
		paneltitle.add(logo, pt);
		info = new JLabel(
				"You can search by Customer ID to delete specific records.");
		info.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		// info shares cell (0,0) with the title; the 50-pixel top inset set just below pushes it
		// downward so the two texts do not overlap.
		pt.gridx = 0;
		pt.gridy = 0;
		pt.insets = new Insets(50, 0, 0, 0);
		paneltitle.add(info, pt);
		custIDlabel = new JLabel("Customer ID");
		custIDlabel.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 15));
		pm.gridx = 0;
		pm.gridy = 0;
		panelmiddle.add(custIDlabel, pm);
		custIDfield = new JTextField(10);
		pm.gridx = 1;
		pm.gridy = 0;
		panelmiddle.add(custIDfield, pm);
		custIDsearch = new JButton("Search By Customer ID");
		custIDsearch.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 15));
		pm.gridx = 2;
		pm.gridy = 0;
		panelmiddle.add(custIDsearch, pm);
		allcb = new JCheckBox("All Customers");
		allcb.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 15));
		// The checkbox goes in column 1 of the second row, directly under the text field.
		pm.gridx = 1;
		pm.gridy = 1;
		panelmiddle.add(allcb, pm);
		info2 = new JLabel(
				"This is the 'Customers' Table. You can delete specific rows by clicking the 'Delete' column.");
		info2.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 18));
		info3 = new JLabel(
				"This is the 'Repairs' Table. You can delete specific rows by clicking the 'Checkbox' column.");
		info3.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 18));
		panel.add(paneltitle);
		panel.add(panelmiddle);
		
		}
	/**
	 * Same lookup as in NewRepairs: a missing trash.gif gives a null icon and a message on
	 * standard error.
	 */
	protected static ImageIcon createImageIcon(String path) {
		URL imgURL = RemovesCustomers.class.getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}
}
