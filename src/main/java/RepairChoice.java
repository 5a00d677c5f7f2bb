/*
 * Builds a customer-choice screen: a title and icon above a 2x2 grid with buttons for existing and
 * new customers, all inside panel2, which is capped at 700 by 300. The only mouse listener
 * registered is on forgotbutton, which turns its text green while the pointer is over it and blue
 * again when the pointer leaves.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RepairChoice implements MouseListener
	{
		JPanel panel;
		JPanel panelleft;
		JPanel panelright;
		JPanel paneldown;
		JPanel paneldown2;
		JPanel panel2;
		JPanel paneltitle;
		JButton existingbutton;
		JButton newbutton;
		JButton donebutton;
		JButton forgotbutton;
		JLabel title;
		JLabel title2;
		JLabel custID;
		JLabel logo;
		JTextField custIDfield;
					/**
					 * Each constraints object is reused for several components. GridBagLayout
					 * copies the constraints when a component is added, so changing the fields
					 * afterwards does not move components already placed.
					 */
					GridBagConstraints tgbc = new GridBagConstraints();
			GridBagConstraints mgbc = new GridBagConstraints();
			GridBagConstraints dgbc = new GridBagConstraints();
			Dimension d = new Dimension(700,300);	
	
		public RepairChoice() throws Exception
			{
				paneltitle = new JPanel(new GridBagLayout());
				panelleft = new JPanel(new GridBagLayout());
				panelright = new JPanel(new GridBagLayout());
				paneldown = new JPanel(new GridBagLayout());
				paneldown2 = new JPanel(new GridBagLayout());
				panel = new JPanel(new GridLayout(2,2));
				panel2 = new JPanel(new GridLayout(2,1));
					existingbutton = new JButton("Existing Customers");
					existingbutton.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
					mgbc.gridx = 0;
					mgbc.gridy = 0;
					existingbutton.setPreferredSize(new Dimension(150, 35));
					// Added without mgbc, so the gridx and gridy just set do not apply; the button
					// gets default constraints.
					panelleft.add(existingbutton);

					newbutton = new JButton("New Customers");
					newbutton.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
					mgbc.gridx = 1;
					mgbc.gridy = 0;
					newbutton.setPreferredSize(new Dimension(150, 35));
					panelright.add(newbutton, mgbc);
					
				//paneltitle
					title = new JLabel("Choose from the Following");
					tgbc.gridx = 0;
					tgbc.gridy = 0;
					title.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 22));
					paneltitle.add(title, tgbc);
					
					// createImageIcon returns null when the image is missing, and the label then
					// shows no icon.
					ImageIcon ii = createImageIcon("adduser.gif");
					logo = new JLabel(ii);
					tgbc.gridx = 0;
					tgbc.gridy = 1;
					paneltitle.add(logo,tgbc);
					custID = new JLabel("Customer ID");
					custID.setFont(new Font("TIMES NEW ROMAN", Font.PLAIN, 16));
					custIDfield = new JTextField("TRIAL VERSION",10);
					donebutton = new JButton("Proceed");
					forgotbutton = new JButton("Forgot Customer ID?");
					// These settings remove the fill, border, focus ring and opaque background, so
					// the button draws only its text, like a link.
					forgotbutton.setFocusPainted(false);
					forgotbutton.setContentAreaFilled(false);
					forgotbutton.setBorderPainted(false);
					forgotbutton.setForeground(Color.BLUE);
					forgotbutton.setBackground(null);
					forgotbutton.setOpaque(false);
					forgotbutton.addMouseListener(this);
				
				panel.add(panelleft);
				panel.add(panelright);
				panel.add(paneldown);
				panel.add(paneldown2);
				panel2.setPreferredSize(d);
				panel2.setMaximumSize(d);
				panel2.setPreferredSize(d);
				panel2.setMaximumSize(d);
				panel2.add(paneltitle);
				panel2.add(panel);
			}

				/**
				 * Clicks, presses and releases do nothing; the listener is used only for the hover
				 * colour changes.
				 */
				public void mouseClicked(MouseEvent e)
				{
					
				}
				
				public void mousePressed(MouseEvent e)
				{}
				
				public void mouseReleased(MouseEvent e)
				{}
				
				public void mouseEntered(MouseEvent e)
				{
					mouseIn(e);
				}
				
				public void mouseExited(MouseEvent e)
				{
					mouseOut(e);
				}
				
				public void mouseIn(MouseEvent e)
			{
				forgotbutton.setForeground(Color.GREEN);
			}
			
			public void mouseOut(MouseEvent e)
			{
				forgotbutton.setForeground(Color.BLUE);
		
			}
			/**
			 * A relative path is resolved against the package of RepairChoice, which is the
			 * default package, so the file is looked up at the classpath root. When the file is
			 * missing, the path is printed to standard error and null is returned.
			 */
			protected static ImageIcon createImageIcon(String path) {
    
					URL imgURL = RepairChoice.class.getResource(path);
					if (imgURL != null) {
        			return new ImageIcon(imgURL);
					} 
					else {
			        System.err.println("Couldn't find file: " + path);
					return null;
    			}
			}
	}
