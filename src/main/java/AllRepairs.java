/*
 * Lays out a screen for marking repairs completed: a heading with an image, a Repair ID row with a
 * search button, an All check box and a Refresh button, and a live search field. The constructor
 * builds all of this into the field panel, a five-row grid whose first three rows it fills. It
 * attaches no listeners and opens no database connection.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableRowSorter;

public class AllRepairs
{
	JPanel panelup,panelmiddle,paneldown,panelrep,panel;
	JButton custIDbutton,repIDbutton,fnamebutton,donebutton2;
	JLabel title,logo,info,panelmtitle,custIDlabel,repIDlabel,fnamelabel,infolabel,custlabel,replabel,custlive,replive,replive2;
	JTextField custIDfield,repIDfield,fnamefield,custlivefield,replivefield;
	JCheckBox allcb;
	JScrollPane spane1,spane2;
	JButton refresh2,refresh3;
	GridBagConstraints gbc = new GridBagConstraints();
	GridBagConstraints pm = new GridBagConstraints();
	GridBagConstraints plive=new GridBagConstraints();
	GridBagConstraints pd=new GridBagConstraints();
	Connection con;
	Statement s;
	ResultSet uprs;
	JTable table;
	public TableRowSorter sorter;
	JComboBox statuslist;
	/**
	 * Choices for a Repair_Status editor; statuslist starts with the first item, Uncompleted,
	 * selected.
	 */
	String[] status ={"Uncompleted","Completed"};
	public AllRepairs( )
	{
		panel = new JPanel(new GridLayout(5,0));
		panelup = new JPanel(new GridBagLayout());
		panelmiddle = new JPanel(new GridBagLayout());
		panelrep = new JPanel(new GridBagLayout());
		spane1= new JScrollPane();
		spane2= new JScrollPane();
		statuslist=new JComboBox(status);
		title=new JLabel("Updating Repairs.");
		gbc.gridx=0;
		gbc.gridy=0;
		title.setFont(new Font("TIMES NEW ROMAN",Font.PLAIN,24));
		panelup.add(title,gbc);
		
		ImageIcon ii = createImageIcon("update.gif");
    	logo=new JLabel(ii);
		gbc.gridx=1;
		gbc.gridy=0;
		panelup.add(logo,gbc);
		
		info = new JLabel("Marking a Repair as Completed.");
		
		info.setFont(new Font("TIMES NEW ROMAN",Font.PLAIN,14));
		// info goes in the same cell as title (gridx 0, gridy 0), and the 50-pixel top inset
		// pushes its text below the title. The inset stays on gbc for any later add.
		gbc.gridx=0;
		gbc.gridy=0;
		gbc.insets=new Insets(50,0,0,0);
		panelup.add(info,gbc);
		
							//REPAIR_ID PANEL
		///////////////////////////////
		repIDlabel= new JLabel("Repair ID");
		repIDlabel.setFont(new Font("TIMES NEW ROMAN",Font.PLAIN,16));
		pm.gridx=0;
		pm.gridy=0;
		// Once set, these insets apply to every control added with pm.
		pm.insets=new Insets(0,0,2,2);
		panelmiddle.add(repIDlabel,pm);
		
		repIDfield= new JTextField(10);
		pm.gridx=1;
		pm.gridy=0;
		panelmiddle.add(repIDfield,pm);
		
		repIDbutton = new JButton("Search Using Repair ID");
		repIDbutton.setFont(new Font("TIMES NEW ROMAN",Font.PLAIN,16));
		pm.gridx=2;
		pm.gridy=0;
		// Both buttons get the same 200 by 30 preferred size, so they line up in width.
		repIDbutton.setPreferredSize(new Dimension(200,30));
		panelmiddle.add(repIDbutton,pm);
	
		donebutton2 = new JButton("Refresh");
		donebutton2.setFont(new Font("TIMES NEW ROMAN",Font.PLAIN,16));
		// Refresh goes in column 1, below the All check box, which sits under the ID field.
		pm.gridx=1;
		pm.gridy=2;
		donebutton2.setPreferredSize(new Dimension(200,30));
		panelmiddle.add(donebutton2,pm);
		
		allcb = new JCheckBox("All");
		pm.gridx=1;
		pm.gridy=1;
		panelmiddle.add(allcb,pm);
		
		
		refresh3 = new JButton("Refresh");
		pm.gridx=1;
		pm.gridy=2;
		///////////////////////////////////////
		
		replive2= new JLabel("LIVE Repairs Search");
		plive.gridx=0;
		plive.gridy=0;
		replive2.setFont(new Font("TIMES NEW ROMAN",Font.BOLD,14));
		panelrep.add(replive2,plive);
		
		replivefield= new JTextField(10);
		plive.gridx=0;
		plive.gridy=1;
		panelrep.add(replivefield,plive);
		
		infolabel = new JLabel("<html> 1. Marking Repairs as Completed by: <br>- 1. Search using your desired option: Such as 'Using Customer ID' or LIVE search, <br>  2. Now click on the specific row for 'Repair_Status' Column, <br>  3. A list will appear, click on 'Completed'. Thats it.<html>");
		
		// Only three sections are added, so rows four and five of the grid stay empty.
		panel.add(panelup);
		panel.add(panelmiddle);
		panel.add(panelrep);
	}
	/**
	 * Same loader as in AddStock but relative to SearchRepairs1. It prints the path and returns
	 * null when update.gif is not found.
	 */
	protected static ImageIcon createImageIcon(String path) 
    {
        java.net.URL imgURL = SearchRepairs1.class.getResource(path);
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
