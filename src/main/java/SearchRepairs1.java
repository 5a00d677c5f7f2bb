import java.awt.Dimension;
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

// SearchRepairs1.java is used to set up the GUI for the Search repair class.
//=================================================================================================================================================================
public class SearchRepairs1 {
//=================================================================================================================================================================
	// interfaces connected to Jpanels,JButtons,Jlabels ect.
	JPanel panelup,panelmiddle,paneldown,panel,panelcust,panelrep;
	JButton custIDbutton,repidbutton,fnamebutton,refresh;
	JLabel title,logo,logo2,info,panelmtitle,custIDlabel,repIDlabel,fnamelabel,custlabel,replabel,custlive,replive;
	JTextField custIDfield,repIDfield,fnamefield,custlivefield,replivefield;
	/**
	 * The boxes are not grouped, so All and Completed can be ticked together.
	 */
	JCheckBox allcb,completedcb,uncompletedcb;
	JScrollPane spane1,spane2;

	// constraints used to organise the JPanels & their content.
	GridBagConstraints gbc = new GridBagConstraints();
	GridBagConstraints pm = new GridBagConstraints();
	GridBagConstraints pl = new GridBagConstraints();
	GridBagConstraints pc = new GridBagConstraints();
	GridBagConstraints pr = new GridBagConstraints();

	public SearchRepairs1() {

		// With rows fixed at 6 and only two panels added, GridLayout gives one column and each
		// panel a sixth of the height. The other four rows stay empty.
		panel = new JPanel(new GridLayout(6, 0));
		panelup = new JPanel(new GridBagLayout());
		panelmiddle = new JPanel(new GridBagLayout());
		panelcust = new JPanel(new GridBagLayout());
		panelrep = new JPanel(new GridBagLayout());

		// sets up title of pane.
		title = new JLabel("Search Customers And Repairs");
		gbc.gridx = 0;
		gbc.gridy = 0;
		title.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 24));
		panelup.add(title, gbc);
		
		//refresh JButton used to refresh panel for user if they require.
		refresh = new JButton("Refresh");
		refresh.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		// Column 1 of panelup is empty and so has zero width, leaving refresh right beside title.
		gbc.gridx = 2;
		gbc.gridy = 0;
		panelup.add(refresh, gbc);

		// sets up information label for user.
		info = new JLabel("You can either search by Customer ID, Repair ID or Name.");
		info.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 14));
		// info reuses title's cell (0,0), and the 50-pixel top inset is what places it lower.
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.insets = new Insets(50, 0, 0, 0);
		panelup.add(info, gbc);
		
		//set up labels,JTextfields,JButtons for 1st part of panel.
		
		// custIDLabel is set up,to prompt user to input customer ID to search for repairs with that customer ID.
		custIDlabel = new JLabel("Customer ID");
		custIDlabel.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		pm.gridx = 0;
		pm.gridy = 0;
		// These insets stay in pm for every later add, including the checkboxes.
		pm.insets = new Insets(0, 0, 2, 2);
		panelmiddle.add(custIDlabel, pm);

		// 1st textfield for user to input customer ID eg. 1002. 
		custIDfield = new JTextField(10);
		pm.gridx = 1;
		pm.gridy = 0;
		panelmiddle.add(custIDfield, pm);

		// custIDbutton for searching with the customer ID entered by user in the custIDfield.
		custIDbutton = new JButton("Search Using Customer ID");
		custIDbutton.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		pm.gridx = 2;
		pm.gridy = 0;
		// A fixed 200 by 30 size makes the search buttons line up regardless of their text.
		custIDbutton.setPreferredSize(new Dimension(200, 30));
		panelmiddle.add(custIDbutton, pm);

		// repIDLabel added, allowing user to input repair ID eg. 1. This prompts user.
		repIDlabel = new JLabel("Repair ID");
		repIDlabel.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		pm.gridx = 3;
		pm.gridy = 0;
		panelmiddle.add(repIDlabel, pm);

		// 'TRIAL VERSION' is added as text into the field and it is not editable,
		// as this function is only available in the full version.
		repIDfield = new JTextField("TRIAL VERSION",10);
		repIDfield.setEditable(false);
		pm.gridx = 4;
		pm.gridy = 0;
		panelmiddle.add(repIDfield, pm);

		// repIDbutton for searching with the repair ID inputted by user.
		repidbutton = new JButton("Search Using Repair ID");
		repidbutton.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		pm.gridx = 5;
		pm.gridy = 0;
		repidbutton.setPreferredSize(new Dimension(200, 30));
		panelmiddle.add(repidbutton, pm);
		
		//set up labels,JTextfields,JButtons for 2nd part of panel.
		
		// fnamelabel, fnamefield and fnamebutton for searching by first name.
		// they are created but not added to the panel.
		fnamelabel = new JLabel("First Name");
		fnamelabel.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		pm.gridx = 0;
		pm.gridy = 1;

		fnamefield = new JTextField(10);
		pm.gridx = 1;
		pm.gridy = 1;

		fnamebutton = new JButton("Search Using First Name");
		fnamebutton.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		pm.gridx = 2;
		pm.gridy = 1;
		fnamebutton.setPreferredSize(new Dimension(200, 30));
		
		//three checkboxes,all,completed & uncompleted allows user to search for all,completed or uncompleted repairs.
		//uncompletedcb is not added to the panel.
		allcb = new JCheckBox("All");
		allcb.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		// Row 1 has no added components and so no height, which puts the checkboxes right under
		// the search row.
		pm.gridx = 1;
		pm.gridy = 2;
		panelmiddle.add(allcb, pm);
		completedcb = new JCheckBox("Completed");
		completedcb.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		pm.gridx = 2;
		pm.gridy = 2;
		panelmiddle.add(completedcb, pm);

		uncompletedcb = new JCheckBox("Uncompleted");
		uncompletedcb.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
		pm.gridx = 3;
		pm.gridy = 2;

		ImageIcon ii = createImageIcon("search1.gif");
		logo = new JLabel(ii);
		
		// Each call builds its own icon from the same file. If the file is missing, both labels
		// show no image.
		ImageIcon ii2 = createImageIcon("search1.gif");
		logo2 = new JLabel(ii2);
		
		// panels added to panel.
		panel.add(panelup);
		panel.add(panelmiddle);
		
	}
	
	// sets up logo for pane. Returns an ImageIcon, or null if the path is invalid. 
	protected static ImageIcon createImageIcon(String path) {
		// The path is resolved relative to this class's package, so the gif must sit beside
		// SearchRepairs1.
		URL imgURL = SearchRepairs1.class.getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}
}
