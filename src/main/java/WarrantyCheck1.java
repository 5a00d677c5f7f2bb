/*
 * Builds a Swing panel that lists warranty records from the SQLite table warrantycheck, filters
 * them by customer ID and sets one warranty length for every record. The constructor lays out a
 * title block and a control block, then opens the database. It fills blank end dates using the
 * length of the first dated record, recomputes the In_Warranty flags and shows every row.
 * actionPerformed drives the buttons: OK shows one customer's rows, and the set-warranty buttons
 * reveal a days field and then rewrite all end dates before recomputing flags. Every query path
 * depends on getConnection having filled con first.
 */
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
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

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

/**
 * Registers itself as the listener for its own buttons, so actionPerformed tells them apart by
 * comparing the event source with the button fields.
 */
public class WarrantyCheck1 implements ActionListener {

    /**
     * panel is the outer container; paneltitle and panelmiddle are added back after each refresh
     * so the newest table always takes the third grid row.
     */
    JPanel paneltitle, panelmiddle, paneldown, panel;
    JScrollPane spane;
    JLabel titlelabel, logo, subtitle, label1, warrantylabel, warrantytitle,
            warrantytext;
    JTextField textfield1,
            warrantyfield;
    JButton donebutton, warrantybutton, setwarranty;
    /**
     * pt places the title block and pm the control block; pm is reused and changed in place, so
     * any inset set on it carries over to every later middle component.
     */
    GridBagConstraints pt = new GridBagConstraints(), pm = new GridBagConstraints();

    /**
     * Shared by all query methods and replaced on each getConnection call; the OK branch closes
     * it, and later paths reopen it before they query.
     */
    Connection con;
    Statement s;
    ResultSet uprs;

    JTable table;
    /**
     * Rebuilt along with each new table so that clicking a column header sorts the rows currently
     * on screen.
     */
    public TableRowSorter sorter;

    Font font = new Font("Calibri", Font.BOLD, 18);

    public WarrantyCheck1() {
        // Three rows and any number of columns: the title block, the control block, then the
        // scroll pane holding the table.
        panel = new JPanel(new GridLayout(3, 0));
        paneltitle = new JPanel(new GridBagLayout());
        panelmiddle = new JPanel(new GridBagLayout());
        paneldown = new JPanel(new GridBagLayout());
        spane = new JScrollPane();
        // Title label
        titlelabel = new JLabel("Warranty Status");
        pt.gridx = 0;
        pt.gridy = 0;
        titlelabel.setFont(font);
        paneltitle.add(titlelabel, pt);
        // Logo
        ImageIcon ii = WarrantyCheck1.createImageIcon("warrantyst.gif");
        logo = new JLabel(ii);
        pt.gridx = 0;
        pt.gridy = 1;
        paneltitle.add(logo, pt);
        // Subtitle label
        subtitle = new JLabel("Please enter customer ID to retreive warranty info.");
        pt.gridx = 0;
        pt.gridy = 2;
        subtitle.setFont(new Font("TIMES NEW ROMAN", Font.BOLD, 16));
        paneltitle.add(subtitle, pt);
        // Customer ID label and text field
        label1 = new JLabel("Customer ID:");
        pm.gridx = 0;
        pm.gridy = 0;
        // The 25-pixel bottom inset stays on pm and spaces every row of the control block,
        // including the rows that the setwarranty branch adds later.
        pm.insets = new Insets(0, 0, 25, 0);
        panelmiddle.add(label1, pm);
        // Textfield
        textfield1 = new JTextField(10);
        pm.gridx = 1;
        pm.gridy = 0;
        panelmiddle.add(textfield1, pm);
        // Done button
        donebutton = new JButton("OK");
        pm.gridx = 2;
        pm.gridy = 0;
        donebutton.addActionListener(this);
        panelmiddle.add(donebutton, pm);
        //Warranty button         
        setwarranty = new JButton("Set Warranty For All Products");
        pm.gridx = 0;
        pm.gridy = 1;
        setwarranty.setFont(new Font("Calibri", Font.BOLD, 14));
        setwarranty.addActionListener(this);
        panelmiddle.add(setwarranty, pm);
        panel.add(paneltitle);
        panel.add(panelmiddle);
        
        // The order matters: dates are filled before flags are computed, so rows whose end dates
        // were just filled get a Yes/No status in the same pass.
        try {
            getConnection();
            // This first table is thrown away by removeAll below; only the second call shows the
            // dates and flags after the updates.
            viewAllCustomers();
            currentWarranty();
            checkWarranty();
            
            // Update panel
            panel.removeAll();
            panel.add(paneltitle);
            panel.add(panelmiddle);
            viewAllCustomers();
            panel.revalidate();
            panel.updateUI();
        } catch (Exception ea5) {
            System.out.println(ea5);
            System.out.println("Warranty check constructor error- line 71");
        }
    }

    // Gets connection to DB
    public Connection getConnection() throws SQLException {
        try {
            //Initialize DRIVER and DBnAME
            Class.forName("org.sqlite.JDBC").newInstance();
            // The relative file name is resolved against the process working directory.
            con = DriverManager.getConnection("jdbc:sqlite:repair.db");
            // Create the statement Object
            s = con.createStatement();
            System.out.println("Connected to Database");
        } catch (Exception e) {
            System.out.println("Unable to connect to DB");
        }
        // If the connection failed, the exception is only printed, so this returns whatever con
        // held before, possibly null, and callers fail later on their first query.
        return con;
    }
    // ViewCustomers
    public void viewCustomers() {
        try {
            s = con.createStatement();

            // Query the warranty records of the entered customer
            PreparedStatement ps = con.prepareStatement("SELECT * from warrantycheck where CUST_ID = ?");
            // The typed text is bound as a string parameter rather than spliced into the SQL.
            ps.setString(1, textfield1.getText());
            uprs = ps.executeQuery();
            // getting the metadata
            ResultSetMetaData md = uprs.getMetaData();
            // Get Column count
            int columnCount = md.getColumnCount();
            //Store col name in Vector
            Vector columns = new Vector(columnCount);
            // JDBC column indexes start at 1, so the loop runs from 1 to columnCount inclusive.
            for (int i = 1; i <= columnCount; i++) {
                columns.add(md.getColumnName(i));
            }
            // Store rows and column data in Vector
            Vector data = new Vector();
            Vector row;
            while (uprs.next()) {
                row = new Vector(columnCount);

                for (int i = 1; i <= columnCount; i++) {
                    row.add(uprs.getString(i));
                }

                data.add(row);
            }
            // Column names come from the metadata, so a customer with no records still yields a
            // table with headers and no rows.
            DefaultTableModel model = new DefaultTableModel(data, columns);
            table = new JTable(model);
            sorter = new TableRowSorter<>(model);
            //Set the size of the table
            table.setPreferredScrollableViewportSize(table.getPreferredSize());
            table.setRowSorter(sorter);
            
            spane = new JScrollPane(table);
            panel.add(spane);
            panel.revalidate();
            panel.updateUI();
        } catch (SQLException ea) {
            System.out.println(ea);
            System.out.println("Error line 132 - WarrantyCheck1");
        }

    }

    /**
     * Does the same as viewCustomers but without the CUST_ID filter, and it uses the plain
     * Statement s instead of a prepared one.
     */
    public void viewAllCustomers() {
        try {
            s = con.createStatement();

            // Query all warranty records
            uprs = s.executeQuery("SELECT * from warrantycheck");
            // getting the metadata
            ResultSetMetaData md = uprs.getMetaData();
            // Get Column count
            int columnCount = md.getColumnCount();
            //Store col name in Vector
            Vector columns = new Vector(columnCount);
            for (int i = 1; i <= columnCount; i++) {
                columns.add(md.getColumnName(i));
            }
            // Store rows and column data in Vector
            Vector data = new Vector();
            Vector row;
            while (uprs.next()) {
                row = new Vector(columnCount);

                for (int i = 1; i <= columnCount; i++) {
                    row.add(uprs.getString(i));
                }

                data.add(row);
            }
            DefaultTableModel model = new DefaultTableModel(data, columns);
            table = new JTable(model);
            sorter = new TableRowSorter<>(model);
            //Set the size of the table
            table.setPreferredScrollableViewportSize(table.getPreferredSize());
            table.setRowSorter(sorter);
            spane = new JScrollPane(table);
            panel.add(spane);
            panel.revalidate();
            panel.updateUI();
        } catch (SQLException ea) {
            System.out.println(ea);
            System.out.println("Error line 132 - WarrantyCheck1");
        }

    }
    // AddWarranty method
    public void addWarranty() {
        // Reads the day count from warrantyfield, which exists only after the setwarranty button
        // has been pressed; warrantybutton is created at that same moment.
        PreparedStatement stmt3 = null;
        try {
            getConnection();

            // Update warranty end date; days that make no date (empty or not a number) keep
            // the end dates there are.
          String updateWarranty = "update warrantycheck set Warranty_End_date = coalesce(date(Warranty_Start_date, '+' || ? || ' day'), Warranty_End_date)";
           
            stmt3 = con.prepareStatement(updateWarranty);
            // With 30 entered, the modifier becomes '+30 day', so each end date is set to 30 days
            // after that row's start date, on every row at once.
            stmt3.setString(1, warrantyfield.getText());
            stmt3.executeUpdate();
            
            stmt3.close();

        } catch (Exception ea6) {
            System.out.println(ea6);

            System.out.println("addWarranty() error.");
        }
    }
    
    /**
     * Refreshes the In_Warranty column from today's date and must run after any change to the end
     * dates.
     */
    public void checkWarranty() {
        Statement stmt5 = null;
        Statement stmt8 = null;
        Statement stmt9 = null;
        
        // Rows with an end date get 'Yes' inside the range and 'No' outside it, so an expired or
        // shortened warranty is no longer flagged. Rows still at '-' keep their value.
        String updatewarranty = "update warrantycheck set In_Warranty = case when date() BETWEEN Warranty_Start_Date AND Warranty_END_Date then 'Yes' else 'No' end where Warranty_End_Date <> '-'";
        
         try {
            getConnection();

            stmt5 = con.createStatement();
            
           // BETWEEN compares the stored values with date(), which returns YYYY-MM-DD text, so the
           // comparison is correct only when both date columns hold that same form.
           stmt5.executeUpdate(updatewarranty);
         stmt5.close(); 
        }
         catch (Exception ea6) {
            System.out.println(ea6);

            System.out.println("addWarranty() error.");
        }
    }
    
        /**
         * Fills every end date still marked '-' by giving it the same length, in days, as the
         * first record that already has an end date; if no such record exists, nothing changes.
         */
        public void currentWarranty() {
        Statement stmt5 = null;
        Statement stmt8 = null;
        Statement stmt9 = null;
        // Only a record with an end date gives the warranty length.
        String selectquery = "select * from warrantycheck where Warranty_End_Date <> '-'";
         try {
            getConnection();
            stmt5 = con.createStatement();
            stmt8 = con.createStatement();
            stmt9 = con.createStatement();
            // The first column of this row is later used as the REP_ID in the length query.
            ResultSet rs2 = stmt9.executeQuery(selectquery); 
            if (rs2.next()==true) {
                String repid1 = rs2.getString(1);
                // Warranty length in days of the first record that has an end date
                String checkwarranty = "select (julianday(Date(Warranty_End_Date)) -julianday(Warranty_Start_Date)) from warrantycheck where REP_ID="+repid1;
                // Running a new query on stmt9 closes rs2, which is why rs2 is read before this
                // call.
                ResultSet rs3 = stmt9.executeQuery(checkwarranty);
                if (rs3.next()==true) {
                    // julianday gives a day count such as 365.0; this text is spliced into the
                    // date modifier below.
                    String diffnumber=rs3.getString(1);
                    // Getting the rep ids that have no ending date
                    String lastrow1="select * from warrantycheck where Warranty_End_Date = '-' order by Warranty_End_Date";
                    ResultSet rs4 = stmt9.executeQuery(lastrow1);
                       String repid3;
                        // The updates go through stmt5, because running them on stmt9 would close
                        // rs4 while it is still being read.
                        while(rs4.next()) {

                                  repid3 = rs4.getString(1);
                                  String updateWarranty = "update warrantycheck set Warranty_End_date = date(Warranty_Start_date, '+"+diffnumber+" day') where REP_ID = "+repid3;
                                  stmt5.executeUpdate(updateWarranty);
                        }
                }
            }
           stmt5.close();
            stmt9.close();
        }
         catch (Exception ea6) {
            System.out.println(ea6);

            System.out.println("addWarranty() error.");
        }
    }
        

        /**
         * Returns null when the resource is missing, and JLabel then shows no image.
         */
        protected static ImageIcon createImageIcon(String path) {
        // The path is resolved relative to the Manager class, so the gif has to be packaged next
        // to it.
        URL imgURL = Manager.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }

    }
    /**
     * One handler serves all three buttons; warrantybutton stays null until setwarranty is
     * pressed, so its branch can't match before then.
     */
    @Override
    public void actionPerformed(ActionEvent e) {

        if (e.getSource() == donebutton) {
            try {
                getConnection();
                System.out.println("Testing done button");
                //  Update Panel 
                panel.removeAll();
                panel.add(paneltitle);
                panel.add(panelmiddle);
                viewCustomers();
                panel.revalidate();
                panel.updateUI();
                //Close connection       
                con.close();
            } catch (Exception ea6) {
                System.out.println(ea6);
                System.out.println("Donebutton error - line 168. WarrantyCheck1.java");
            }

        } else if (e.getSource() == warrantybutton) {
            // Warranty button function
            try {
                // A new connection is opened here because the OK branch may have closed the
                // previous one.
                getConnection();
                System.out.println("Warranty button working!");
                // Function to add warranty
                addWarranty();       
                // Runs after addWarranty so the Yes/No flags match the new end dates.
                checkWarranty();
                //  Update Panel 
                panel.removeAll();
                panel.add(paneltitle);
                panel.add(panelmiddle);
                viewAllCustomers();
                panel.revalidate();
                panel.updateUI();

            } catch (Exception ea5) {
                System.out.println(ea5);
                System.out.println("Warrantybutton error - line 228");
            }

        } 
        else if(e.getSource() == setwarranty){
            System.out.println("Setwarranty works");
            try{
                
                // Adds a third row to the control block holding the label, the days field, the
                // apply button and a note.
                warrantylabel = new JLabel("Warranty (in days):");
                pm.gridx = 0;
                pm.gridy = 2;
                panelmiddle.add(warrantylabel, pm);
                
                warrantyfield = new JTextField(10);
                pm.gridx = 1;
                pm.gridy = 2;
                panelmiddle.add(warrantyfield, pm);
                
                warrantybutton = new JButton("Set Warranty Status");
                pm.gridx = 2;
                pm.gridy = 2;
                warrantybutton.addActionListener(this);
                panelmiddle.add(warrantybutton, pm);
                
                warrantytext = new JLabel("Once Warranty is set it will automatically configure for all items");
                pm.gridx = 3;
                pm.gridy = 2;
                warrantytext.setFont(new Font("Calibri",Font.BOLD, 14));
                panelmiddle.add(warrantytext, pm);
                
                
                // revalidate lays out the newly added components so they show without rebuilding
                // the rest of the panel.
                panel.revalidate();
                panel.updateUI();
                
            }catch(Exception e1){
                System.out.println(e1);
                System.out.println("Set warranty error button");
            }
            
        }
    }

}
