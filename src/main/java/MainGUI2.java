/*
 * Builds the main repairs window around a MainGUI tabbed pane, after a date-based trial check that
 * records a start date in a file on first launch and ends the program once 30 days have passed.
 * Button clicks from that pane all reach actionPerformed, which opens Manage Repairs and Add Stock
 * tabs with a close button in their headers, shows a purchase notice for backup and restore, and
 * drops the database tables on reset. The backup and restore methods copy a user-chosen SQLite
 * file with the platform's copy command: cp on macOS, cmd copy elsewhere. getConnection opens
 * repair.db in the working directory and stores the connection in the shared fields con and s,
 * which resetDatabase and the restore handler then use. main sets the look and feel, then builds
 * the frame on the Swing event thread through createAndShowGUI.
 */
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Top-level frame that also listens to the buttons of its own MainGUI pane; it tells them apart by
 * object identity in actionPerformed.
 */
public class MainGUI2 extends JFrame implements ActionListener {
	
	/**
	 * Stays null until the constructor reaches the MainGUI creation, so the license check and
	 * purchase dialog run before any button or tab exists.
	 */
	MainGUI m;
	
	/**
	 * Created once with the frame, so every Manage Repairs click adds the same tabbedpane
	 * component; JTabbedPane removes a component that is already present before inserting it, so
	 * the tab moves instead of doubling.
	 */
	Manager m2 = new Manager();
	
	UpdateRepairs2 ur2 = new UpdateRepairs2();


	/**
	 * Shared by getConnection, resetDatabase and the restore handler; each getConnection call
	 * replaces the reference without closing the previous connection.
	 */
	private Connection con;
	Statement s;
	
	/**
	 * Order matters: licenseCheck may call System.exit before any window is built, and the modal
	 * purchase dialog blocks here until dismissed, so the frame only appears afterwards.
	 */
	public MainGUI2() throws Exception{
			
		licenseCheck();


		JOptionPane.showMessageDialog(null, "To purchase FULL Version, Please contact the developer on: \n contact@trialsoft.example \n " +
				"Payment Option is through: Paypal \n " +
				"Price of Full version = £34.99 \n \n " +
				"Once payment is received, Full Application Will be sent through email or any suitable source. \n \n " +
				"Please report any bugs to developer and any extra features to be included in the full version of the software.", "Purchasing Full Version",JOptionPane.WARNING_MESSAGE );

		m = new MainGUI();
		// All five buttons report to this one listener; actionPerformed compares e.getSource()
		// against these same fields.
		m.managerepairs.addActionListener(this);
		m.addstock.addActionListener(this);
		m.restorebutton.addActionListener(this);
		m.backupbutton.addActionListener(this);
		m.resetbutton.addActionListener(this);
		this.add(m);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// Size is set before setVisible so the frame first shows at 1000 by 750.
		this.setSize(1000, 750);
		this.setVisible(true);

		}
	
		/**
		 * Look-and-feel setup runs on the main thread before the GUI is queued, so it applies to
		 * every component created later.
		 */
		public static void main(String[]args) throws Exception{
			
			try{	
				
				String version1 = System.getProperty("os.name").toLowerCase();
				// Any os.name starting with "mac" counts as macOS; every other system is handled
				// as Windows here and in the other methods.
				boolean isMac = version1.startsWith("mac");
				
				if(isMac == true){
					
					System.out.println("No UI layout");
					
				}else{
					
					// If Nimbus cannot be loaded, the exception is printed below and Swing keeps
					// its default look and feel.
					UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
					System.out.println("Windows operating system- Layout");
				}				
			}catch(Exception ea5){
				System.out.println(ea5);
				
			}	
			
		    // The frame is constructed on the event dispatch thread, as Swing requires for
		    // component creation.
		    javax.swing.SwingUtilities.invokeLater(new Runnable() {
		        @Override
		        public void run() {
		            createAndShowGUI();
		        }
		    });
		}
		
	
		/**
		 * On first run it writes today's date as yyyy-MM-dd to a license file; on later runs it
		 * reads each line back as a start date, shows the end date (start plus 30 days) and exits
		 * the JVM once the current time is past it.
		 */
		public void licenseCheck(){
		
			
		try{
			
			String version1 = System.getProperty("os.name").toLowerCase();
			boolean isMac = version1.startsWith("mac");
			
			if(isMac == true){
				
				System.out.println("Mac - License check");
				
					// Fixed absolute path on macOS, independent of the working directory.
					File licenseFile= new File("/Applications/.lfsys2.txt");
					
					if(licenseFile.exists()== false){
						
					String abspath = licenseFile.getPath();
					
					System.out.println("Path of license file: " + licenseFile);
					
					// FileWriter creates the file, so from the next launch on the else branch
					// runs.
					BufferedWriter writer2 = new BufferedWriter(new FileWriter(licenseFile));
					
			    	 //**********get start date and write to file ***************
		        	
		        	String DATE_FORMAT_NOW = "yyyy-MM-dd";
		 		    Calendar startdate;
		 		    startdate = Calendar.getInstance();
		 		    SimpleDateFormat sd = new SimpleDateFormat(DATE_FORMAT_NOW);
		 		    String s = sd.format(startdate.getTime());
		 		    System.out.println("Start date: " + s);
		 		    writer2.write(s);
		 		    writer2.close();
		        	
				}else{
					
					System.out.println("File exists");
					 FileInputStream fstream = new FileInputStream("/Applications/.lfsys2.txt");
					 DataInputStream dstream = new DataInputStream(fstream);
					 BufferedReader reader = new BufferedReader(new InputStreamReader(dstream));
					
					String strLine;

					// Each line is taken as a start date; a blank or malformed line makes parse
					// throw, which jumps to the catch at the end of the method, so the program
					// carries on without the expiry test.
					while ((strLine = reader.readLine()) != null){
						
						System.out.println("(Read) Date: " +strLine);
						String DATE_FORMAT_NOW = "yyyy-MM-dd";
						Date date;
						DateFormat formatter = new SimpleDateFormat(DATE_FORMAT_NOW);
					    // The parsed Date is midnight local time of the stored day, since the
					    // pattern carries no time of day.
					    date = (Date) formatter.parse(strLine);
						String strDate = date.toString();
						
					    Calendar cal0 = Calendar.getInstance();
						cal0.setTime(date);
						
						System.out.println("(Start Date): " +strDate);
					
					
					      String reportDate;
						
					      Calendar.getInstance().getTime();    
					      reportDate= formatter.format(date);
					      System.out.println("Calendar Start date: " + reportDate);
					      
					      // Worked example: a start day D at 00:00 gives an end of D+30 at 00:00;
					      // Calendar.add rolls over month and year ends.
					      Calendar cal1 = Calendar.getInstance();
					      cal1.setTime(date);
					        //add 30 days
					        cal1.add(Calendar.DATE, 30);
					        
					        Date calDate = cal1.getTime();
					        String fcalDate2 = formatter.format(calDate);
					        
					         // Shown on every launch after the first, before the expiry
					         // comparison, whether or not the trial has ended.
					         JOptionPane.showMessageDialog(null, "Program Expiring: " +fcalDate2+  ". Please Purchase Full version. Thanks", "Please Purchase Full Version", JOptionPane.ERROR_MESSAGE );
					        
					        System.out.println("Calendar END Date (ADD)= " + fcalDate2);
					        

					        	Calendar cal3;
					        	// cal3 holds the current date and time of day, not midnight, which
					        	// is what the comparison below uses.
					        	cal3 = Calendar.getInstance();
					            
					  	      String datetoday = null;
					            datetoday = formatter.format(cal3.getTime());
					     
					          System.out.println("Date Today: " +datetoday);
					         
					          // Compared by instant: on day D+29 at noon cal3 is before cal1 and
					          // the program runs; on D+30 at 00:01 it is after and the program
					          // exits. At exactly the same instant neither branch runs.
					          if (cal3.before(cal1) ){
					        	  
					        	  System.out.println("Still running");
					        	  
					          }else if(cal3.after(cal1)){
					        	  
					        	  System.out.println("Program expired - Trial version over");
					        	  JOptionPane.showMessageDialog(null, "30 Day Trial Version Ended! Please purchase the full program to continue using the program with full features. Thanks", "Trial END", JOptionPane.WARNING_MESSAGE);
					        	  // Ends the JVM at once, so the reader is not closed and the
					        	  // constructor never builds the window.
					        	  System.exit(0);
					        	  
					          }
					        	  
					          
					          
		}
					reader.close();
				}
				
		}else{
			
					// Relative path, resolved against the working directory, so a launch from
					// another folder sees no file and starts a new trial date.
					File licenseFile= new File("lfsys2.txt");
					
					
					System.out.println("Windows operating system- License check");
					
					if(licenseFile.exists()== false){
						
						String abspath = licenseFile.getPath();
						
						System.out.println("Path of license file: " + licenseFile);
						
						// The writer creates the file before attrib is launched, so attrib finds
						// it; the attrib process is never waited on and runs alongside the date
						// write.
						BufferedWriter writer2 = new BufferedWriter(new FileWriter(licenseFile));
						
							// hide the license file (system + hidden attributes)
							String[] restorerun = {"cmd.exe","/c", "attrib +s +h " + abspath};
										     			     
									     
						Runtime rt1 = Runtime.getRuntime();
						// abspath is the relative path as given, and the child process inherits
						// the working directory, so cmd resolves it to the same file.
						Process pr1 = rt1.exec(restorerun);
		                
					   	
					   	//**********get start date and write to file ***************
			        	
			        	 String DATE_FORMAT_NOW = "yyyy-MM-dd";
			 		    Calendar startdate;
			 		    startdate = Calendar.getInstance();
			 		    SimpleDateFormat sd = new SimpleDateFormat(DATE_FORMAT_NOW);
			 		   String s = sd.format(startdate.getTime());
			 		    System.out.println("Start date: " + s);
			 		    writer2.write(s);
			 		    writer2.close();
			 		

			        	
					}else{
						
						System.out.println("File exists");
						 // Same relative path as above; this branch repeats the macOS read and
						 // expiry logic step for step.
						 FileInputStream fstream = new FileInputStream("lfsys2.txt");
						 DataInputStream dstream = new DataInputStream(fstream);
						 BufferedReader reader = new BufferedReader(new InputStreamReader(dstream));
						
						String strLine;

						while ((strLine = reader.readLine()) != null){
							
							System.out.println("(Read) Date: " +strLine);
							
							String DATE_FORMAT_NOW = "yyyy-MM-dd";
							Date date;
							DateFormat formatter = new SimpleDateFormat(DATE_FORMAT_NOW);
						    date = (Date) formatter.parse(strLine);
							String strDate = date.toString();
							
						    Calendar cal0 = Calendar.getInstance();
							cal0.setTime(date);
							
							System.out.println("(Start Date): " +strDate);
						
						
						      String reportDate;
							
						      Calendar.getInstance().getTime();    
						      reportDate= formatter.format(date);
						      System.out.println("Calendar Start date: " + reportDate);
						      
						      Calendar cal1 = Calendar.getInstance();
						      cal1.setTime(date);
						        //add 30 days
						        cal1.add(Calendar.DATE, 30);
						        
						        Date calDate = cal1.getTime();
						        String fcalDate2 = formatter.format(calDate);
						        
						         JOptionPane.showMessageDialog(null, "Program Expiring: " +fcalDate2+  ". Please Purchase Full version. Thanks", "Please Purchase Full Version", JOptionPane.ERROR_MESSAGE );
						        
						        System.out.println("Calendar END Date (ADD)= " + fcalDate2);
						        

						        	Calendar cal3;
						        	cal3 = Calendar.getInstance();
						            
						  	      String datetoday = null;
						            datetoday = formatter.format(cal3.getTime());
						     
						          System.out.println("Date Today: " +datetoday);
						         
						          // Same instant-based test as on macOS: the run ends once the
						          // current time passes start midnight plus 30 days.
						          if (cal3.before(cal1) ){
						        	  
						        	  System.out.println("Still running");
						        	  
						          }else if(cal3.after(cal1)){
						        	  
						        	  System.out.println("Program expired - Trial version over");
						        	  JOptionPane.showMessageDialog(null, "30 Day Trial Version Ended! Please purchase the full program to continue using the program with full features. Thanks", "Trial END", JOptionPane.WARNING_MESSAGE);
						        	  System.exit(0);
						        	  
						          }
						        	          
						          
						          
			}
						reader.close();
					}					
		}		
		}catch(Exception e){
			
			// Every failure in either branch ends here and is only printed, so the constructor
			// goes on to build the window.
			System.out.println(e);
			System.out.println("licenseCheck error.");
			
		}	
	}
	/**
	 * Asks first for the file to copy, then for the destination, and copies with the OS command,
	 * waiting for it to finish; cancelling the first dialog prints a message, cancelling the
	 * second does nothing.
	 */
	public void DatabaseBackup(){
		
		
		try {
			
			getConnection();
		    	
			
			// This frame is never shown; it only serves as parent for the open dialog.
			final JFrame f = new JFrame("Backup Database");

		    final JFileChooser fc = new JFileChooser(); //current database file repair.db
		    JFileChooser savefile;
		    savefile = new JFileChooser();
			
			
			
			
			
				JOptionPane.showMessageDialog(null, "Select 'repair.db' file","Find repair.db",JOptionPane.WARNING_MESSAGE );

				int rVal = fc.showOpenDialog(f);
				
				if (rVal == JFileChooser.APPROVE_OPTION) {
					
					System.out.println("File Opened repair.db");
                
                String file01 = fc.getSelectedFile().getPath();
						
				
				JOptionPane.showMessageDialog(null, "Save file --> In .db format!. E.g backup.db", "Save Backup file", JOptionPane.WARNING_MESSAGE );

				int sVal = savefile.showSaveDialog(MainGUI2.this);
				
				if (sVal == JFileChooser.APPROVE_OPTION) {
					String file3 = savefile.getSelectedFile().getPath();
					
					String version1 = System.getProperty("os.name").toLowerCase();
					boolean isMac = version1.startsWith("mac");
					
					
					// Paths are wrapped in double quotes so cmd keeps paths with spaces whole; the
					// macOS array passes each path as its own argument, so no quoting is needed
					// there.
					String[] checkwin3 = {"cmd.exe","/c", "copy \"" + file01 +"\" \""+file3 + "\""};
				    String[] checkmac = { "cp", file01, file3 };
				    
					if(isMac == true){
                    
                    try{
                    	System.out.println("Operating System = Mac");
                    	Runtime rt1 = Runtime.getRuntime();
						Process pr2 = rt1.exec(checkmac);
						// Success is only reported once the copy has finished without error.
						if(pr2.waitFor() != 0) throw new Exception("cp exit value " + pr2.exitValue());
						
						System.out.println("File 1: " + file01);
			            System.out.println("File 3: " + file3);
		                
					    // createImageIcon returns null if the gif is not on the classpath; the
					    // dialog then falls back to the standard information icon.
					    ImageIcon joptionp = createImageIcon("tickoptionpane.gif");
						   
						   JOptionPane.showMessageDialog(null, "Backup Complete!", "Backup Done", JOptionPane.INFORMATION_MESSAGE, joptionp );
		                
	                }catch(Exception ea5){
	                	System.out.println(ea5);
	                	System.out.println("Backup - Mac error");
				}
	                   					
				}else{
					

					 try{
		                	System.out.println("Operating System = Windows");
		                	Runtime rt2 = Runtime.getRuntime();
							Process pr4 = rt2.exec(checkwin3);
							if(pr4.waitFor() != 0) throw new Exception("copy exit value " + pr4.exitValue());
				
			
					    ImageIcon joptionp = createImageIcon("tickoptionpane.gif");
						   
						   JOptionPane.showMessageDialog(null, "Backup Complete!", "Backup Done", JOptionPane.INFORMATION_MESSAGE, joptionp );
			
		                }catch(Exception ea6){
		                	System.out.println(ea6);
		                	System.out.println("Backup-windows error- line 126");
		                }
				
				}					
		    }
							
				}else {
		            System.out.println("Cancelled by user.");
		        }

		    
            
		}catch(Exception e){
			System.out.println(e);
			System.out.println("Error!!! - Database backup");
		}
	}

	
	/**
	 * Asks for the live database file and then the backup, and copies the backup over the live
	 * file's path; on macOS cp overwrites in place, on Windows the file is deleted first.
	 */
	public void DatabaseRestore(){
		
		try{
			
			getConnection();
			
		    final JFileChooser fc; 
		    JFileChooser db1;  // current database file
		    JFileChooser backupfile ;
		    JFrame f;
		    String file3;
				
			f = new JFrame("Restore Database");

		    fc = new JFileChooser();
		    db1 = new JFileChooser();
		    backupfile = new JFileChooser();
			
			
			
		
			
			// The user chooses the target path, so it need not be the repair.db that getConnection
			// opens.
			JOptionPane.showMessageDialog(null, "Select current database file (.db) - 'repair.db'","Select 'repair.db",JOptionPane.WARNING_MESSAGE );

			int rVal = db1.showOpenDialog(this);
			
			if (rVal == JFileChooser.APPROVE_OPTION) { 

	            file3 = db1.getSelectedFile().getPath();			
				System.out.println("File Opened current .db file");	
							
				
			JOptionPane.showMessageDialog(null, "Choose Backup file (.db)", "Backup file", JOptionPane.WARNING_MESSAGE );

			int sVal = backupfile.showOpenDialog(MainGUI2.this);
			
			if (sVal == JFileChooser.APPROVE_OPTION) {
				
					String fullfile4path = backupfile.getSelectedFile().getPath();
					
					String version1 = System.getProperty("os.name").toLowerCase();
					boolean isMac = version1.startsWith("mac");
				    
					if(isMac == true){
					
				
                           System.out.println("Operating System = Mac");
                       	
                           // cp overwrites the target; a non-zero exit throws out to the outer
                           // catch, unlike the Windows branch, which has its own catch.
                           String[] restorerun = {"cp", fullfile4path, file3};
						     			     
									     
						Runtime rt1 = Runtime.getRuntime();
						Process pr1 = rt1.exec(restorerun);
						if(pr1.waitFor() != 0) throw new Exception("cp exit value " + pr1.exitValue());
						   
						   JOptionPane.showMessageDialog(null, "Restored! Please restart application for changes to take place.", "Restart application", JOptionPane.WARNING_MESSAGE );
		                
	                   					
				}else{
					
					try{
               	
                		System.out.println("Operating System = Windows");
                		
                	// The current database file is deleted, and the delete has finished, before the
                	// backup is copied onto its path.
                	String[] delfile = {"cmd.exe","/c", "DEL \"" +  file3 + "\""};
					Runtime rt4 = Runtime.getRuntime();
					Process p4 = rt4.exec(delfile);
					// DEL's exit value is not checked; only the copy's exit value decides whether
					// success is reported.
					p4.waitFor();
						
					String[] copyfile = {"cmd.exe","/c", "copy \"" + fullfile4path +"\" \"" + file3 + "\"" };
					Process p5 = rt4.exec(copyfile);					
					if(p5.waitFor() != 0) throw new Exception("copy exit value " + p5.exitValue());
						   
						   JOptionPane.showMessageDialog(null, "Restored! Please restart application for changes to take place.", "Restart application", JOptionPane.WARNING_MESSAGE );
		                
                	}catch(Exception ea6){
                		System.out.println(ea6);
                		System.out.println("Restore error-line 190");
                	}
				  
			}				
		}
				
				}else {
		            System.out.println("Cancelled by user.");
		        }

		}catch(Exception e){
			
			System.out.println("Error!!! - Database restore");
		}
	}
	
	/**
	 * Opens a fresh connection and drops eight tables one by one, then closes the statement and
	 * connection and asks for a restart.
	 */
	public void resetDatabase(){
		
		Statement stmt9 = null;
		
		
		try{
			
			  getConnection();
     		// If getConnection could not connect, con keeps its earlier value, null at first, so
     		// createStatement throws and the catch below prints it.
     		stmt9 = con.createStatement();
     			
     		 String dropcustomers= "drop table if exists customers";			
     		 String droprepairs = "drop table if exists repairs";
     		 String dropdepprices= "drop table if exists depprices";
     		 
     		 String dropfinalcustomers1 = "drop table if exists finalcustomers1";
     		 String dropreceipt = "drop table if exists receipt";
     		 String droprepairscompletion = "drop table if exists repairscompletion";
     		 String droprepairscompletion2 = "drop table if exists repairscompletion2";
     		 String dropwarrantycheck = "drop table if exists warrantycheck";
  
     	
     		 // A table that is already gone (depprices is only made by Add Department) is passed
     		 // over, so the later tables are dropped too. A drop that fails otherwise jumps to the
     		 // catch, and the statement and connection stay open.
     		 stmt9.executeUpdate(dropcustomers);
     		 stmt9.executeUpdate(droprepairs);	
     		 stmt9.executeUpdate(dropdepprices);
    
     		 stmt9.executeUpdate(dropfinalcustomers1);
     		 stmt9.executeUpdate(dropreceipt);
     		 stmt9.executeUpdate(droprepairscompletion);	
     		 stmt9.executeUpdate(droprepairscompletion2);
     		 stmt9.executeUpdate(dropwarrantycheck);

     		 
  
     		 stmt9.close();
     		 // The field con still refers to this now-closed connection afterwards.
     		 con.close();
     		 
     		 JOptionPane.showMessageDialog(null, "Reset! Please restart application for changes to take place.", "Application Reset", JOptionPane.ERROR_MESSAGE);

		}catch(Exception ea4){
			System.out.println(ea4);
			System.out.println("resetDatabse() method error - MainGUI2.java. lINE 202");
		}	
	}
	
	  /**
	   * Loads the SQLite JDBC driver and opens repair.db relative to the working directory; the
	   * sqlite-jdbc driver creates the file if it does not exist. Any failure is only printed and
	   * the previous value of con is returned.
	   */
	  public Connection getConnection() throws SQLException {
	        try {  
	            //Datasource is found and connection is established.
	            Class.forName("org.sqlite.JDBC").newInstance();
	            // The connection replaces con without closing the old one, and s gets a statement
	            // bound to the new connection.
	            con = DriverManager.getConnection("jdbc:sqlite:repair.db");

	            s = con.createStatement();
	            System.out.println("Connected to Database");
	            
	        } catch (Exception e) {
	        	System.out.println("Unable to connect to DB");
	            
	        }

	        return con;
	  }
	
	/**
	 * Builds the frame; the constructor already made it visible, so the title is set on a window
	 * that is already showing. Exceptions from the constructor are printed and no window remains.
	 */
	public static void createAndShowGUI(){
		
		 final boolean isEventDispatchThread = SwingUtilities.isEventDispatchThread();
		
		try{

			javax.swing.JFrame f1 = new MainGUI2();
			f1.setTitle("Sample Repairs");
			
			f1.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            
		}catch(Exception ea6){
			System.out.println(ea6);
			System.out.println("createAndShowGUI");
		}
		
	}
	
	/**
	 * Dispatches on which MainGUI button fired; an event from any other source falls through every
	 * branch and does nothing.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		
		if (e.getSource() == m.managerepairs){
			
			
			m.addTab("Manage Repairs", m2.tabbedpane);
			m.setSelectedComponent(m2.tabbedpane);
			
			// indexOfComponent is read right after the tab is added or moved, so the close button
			// attaches to that tab's current position.
			new CloseTabButton(m, m.indexOfComponent(m2.tabbedpane));
			  
	   	 }else if(e.getSource() == m.addstock){
	   		 
	   		 try {
				// A new AddStock is made on each click, so several Add Stock tabs can be open at
				// once, each with its own close button.
				AddStock as2 = new AddStock();
			
				
					m.addTab("Add Stock", as2.panel);
					m.setSelectedComponent(as2.panel);
					
					new CloseTabButton(m, m.indexOfComponent(as2.panel));
			} catch (Exception se) {
	
				System.out.println(se);
			}	
	   	 }else if(e.getSource() == m.backupbutton){
	   	
	   		    System.out.println("Testing backup button");

			   try{
			   
			   
			   	// Trial build: the backup button only shows this notice and does not call
			   	// DatabaseBackup.
			   	JOptionPane.showMessageDialog(null, "Please Purchase Full Version. Not available in Trial Version", "Please Purchase Full Version", JOptionPane.ERROR_MESSAGE );
			   
			   }catch(Exception ea5){
				   System.out.println(ea5);
				   System.out.println("Backupbutton error");
			   }
			 
	   	 }else if(e.getSource() == m.restorebutton){
	   		 
	   		 System.out.println("Testing Restore db");
	   		 try{
	   		 
	   			 
				JOptionPane.showMessageDialog(null, "Please Purchase Full Version. Not available in Trial Version", "Please Purchase Full Version", JOptionPane.ERROR_MESSAGE );
				// con is null unless getConnection has run this session (reset does so), in which
				// case close throws NullPointerException and the catch prints it; closing an
				// already closed JDBC connection has no effect.
				con.close();
	    	 
	   		 }catch(Exception ea7){
	   			 System.out.println(ea7);
	   			 System.out.println("Restorebutton error");
	   		 }
	  			 
	   	 }else if(e.getSource() == m.resetbutton){
	   		 
	   		 System.out.println("Reset button working");
	   		 
	   		 try{
	   			 // resetDatabase catches its own exceptions, so failures are printed inside it
	   			 // rather than here.
	   			 resetDatabase();
	   		 }catch(Exception ea5){
	   			 System.out.println(ea5);
	   			 System.out.println("Reset button error - MainGUI2.java");
	   		 }
	   			 
	   	 }	
	}
	
	// tab header with a close button
	  public class CloseTabButton extends JPanel implements ActionListener
	  {
	    /**
	     * Kept so the click handler can find this header's tab in the same pane.
	     */
	    private JTabbedPane pane;

	    /**
	     * Builds the tab header from the title and icon at the given index, then installs itself
	     * as that tab's component.
	     */
	    public CloseTabButton(JTabbedPane pane, int index)
	    {
	      this.pane = pane;
	      setOpaque(false);

	      // Title and icon are copied once; later changes to the tab's title are not reflected in
	      // this label.
	      JLabel label = new JLabel(pane.getTitleAt(index), pane.getIconAt(index), JLabel.LEFT);
	      add(label);
	      
			 // If closeblue.gif is missing the icon is null and the button shows empty at its 17
			 // by 17 size.
			 ImageIcon ico = createImageIcon("closeblue.gif");
			 JButton btClose = new JButton(ico);
	      
	     btClose.setPreferredSize(new Dimension(17, 17));
	      
	      this.add(btClose);
	      btClose.addActionListener(this);
	      
	      pane.setTabComponentAt(index, this);

	      // remove the border and background
	      btClose.setContentAreaFilled (false);	
	        // make it a flat button
	      btClose.setUI ( new BasicButtonUI () );					
	      btClose.setFocusable ( false );
	    }
		/**
		 * Reports 17, the same as the close button's preferred width and height.
		 */
		public int getIconWidth() {
			return 17;
		}
		public int getIconHeight() {
			return 17;
		}
	    
	    @Override
	    public void actionPerformed(ActionEvent e)
	    {
	      // The index is looked up at click time because closing an earlier tab shifts later
	      // indexes; -1 means this header is no longer in the pane.
	      int i = pane.indexOfTabComponent(this);
	      if (i != -1) 
	      {
	        pane.remove(i);
	      }
	    }
	  }
	  
	  /**
	   * Resolves the path relative to MainGUI2's package on the classpath; a missing resource
	   * prints to stderr and returns null, which callers pass straight to Swing.
	   */
	  protected static ImageIcon createImageIcon(String path) {
	      URL imgURL = MainGUI2.class.getResource(path);
	      if (imgURL != null) {
	          return new ImageIcon(imgURL);
	      } else {
	          System.err.println("Couldn't find file: " + path);
	          return null;
	      }
	  }
	  
	
}
