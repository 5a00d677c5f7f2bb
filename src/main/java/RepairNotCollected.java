/*
 * Builds the Swing widgets for the repair collection-check screen but attaches no listeners and
 * runs no queries. A four-row grid panel gets the title block and the checkbox row here. The three
 * result labels and the scroll pane are created but not placed, so RepairNotCollected2 can add one
 * label and one table below and swap them when a checkbox changes.
 */
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

// RepairNotCollected used to set up GUI for RepairNotCollected2.java
//=================================================================================================================================================================
public class RepairNotCollected {
//=================================================================================================================================================================
	// JLabels names self explanatory.
	JLabel title, logo, info, repairno, repairyes,repairall;
	
	//JPanels used to organise GUI.
	JPanel paneltitle, panelmiddle,panel;
	
	JCheckBox collectedcb, notcollectedcb, allcb;
	
	GridBagConstraints pt = new GridBagConstraints(); // this is for paneltitle
	GridBagConstraints pm = new GridBagConstraints(); // this is for panelmiddle
	
	JScrollPane scrollpane;

	//=================================================================================================================================================================		
	public RepairNotCollected(){
		
		// Four rows and a computed column count: the title panel, the checkbox panel, one result
		// label and one scroll pane fill it exactly.
		panel = new JPanel(new GridLayout(4, 0)); // main panel
		
		paneltitle = new JPanel(new GridBagLayout());
		panelmiddle = new JPanel(new GridBagLayout());
		
		// Starts as an empty, unattached pane so the first remove call in RepairNotCollected2 has
		// an object to work on; each view method replaces it with a pane holding a new table.
		scrollpane=new JScrollPane();
		
		title = new JLabel("            Repair - Collection Check For Completed Repairs!");
		title.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 24));
		pt.gridx = 0;
		pt.gridy = 0;
		paneltitle.add(title, pt);
		
		// If the image is not found this is null and the label shows no icon.
		ImageIcon ii = createImageIcon("tickcrosslogo.gif");
		logo = new JLabel(ii); // logo of both tick and cross
		pt.gridx = 0;
		pt.gridy = 1;
		paneltitle.add(logo,pt);
	
		info = new JLabel(
				"Shows Collected And Non-Collected Repairs.");
		info.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 18));
		pt.gridx = 0;
		// Same cell as the title; the 50-pixel top inset pushes this text down so it sits below
		// the title instead of on it.
		pt.gridy = 0;
		pt.insets = new Insets(50, 0, 0, 0);
		paneltitle.add(info, pt);
		
		// The boxes are not grouped, so several can be ticked at once; RepairNotCollected2 tests
		// them in the order Both, Collected, Not Collected.
		allcb = new JCheckBox("Both");
		allcb.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 15));
		pm.gridx = 0;
		pm.gridy = 0;
		pm.insets = new Insets(0, 30, 0, 0);
		panelmiddle.add(allcb, pm);

		collectedcb = new JCheckBox("Collected");
		collectedcb.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 15));
		pm.gridx = 1;
		pm.gridy = 0;
		pm.insets = new Insets(0, 30, 0, 0);
		panelmiddle.add(collectedcb, pm);

		notcollectedcb = new JCheckBox("Not Collected");
		notcollectedcb.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 15));
		// pm still carries the 30-pixel left inset set above, so this box gets the same gap.
		pm.gridx = 2;
		pm.gridy = 0;
		panelmiddle.add(notcollectedcb, pm);
		
		// labels shown above the results table, added by RepairNotCollected2.
		repairyes = new JLabel(
				"All the repairs which are Collected");
		repairyes.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 18));
		
		repairno = new JLabel(
				"All the repairs which are Not Collected");
		repairno.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 18));
		
		repairall = new JLabel(
				"All the repairs - Both Collected & Non Collected");
		repairall.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 18));
		
		// Only the first two of the four grid rows are filled here.
		panel.add(paneltitle);panel.add(panelmiddle);
		
		
	}

	//=================================================================================================================================================================
	/** Returns an ImageIcon, or null if the path was invalid. */
	// Sets up ImageIcon to be shown
	protected static ImageIcon createImageIcon(String path) {
		// The class has no package, so the path is looked up from the classpath root.
		URL imgURL = RepairNotCollected.class.getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} 
		else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}
}
