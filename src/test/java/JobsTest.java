/*
 * Drives the repair program's screens on the Swing event thread and checks each outcome three
 * ways: rows read back from repair.db, the text files the program writes, and the dialog texts
 * Dialogs records. Every UI action goes through edt, which blocks until the step has run and
 * rethrows what it threw. Panel controllers are reached with owner through the first action
 * listener of a known button. form and markCompleted build the common data, and tick and paint
 * imitate a check-box click.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * The program's jobs, driven through its own buttons under a real display.
 * Each test starts a fresh trial with an empty repair.db, opens Add Department to add "TVs" at 60,
 * then opens Manage Customer & Repairs.
 */
class JobsTest {
	/**
	 * The dialog each trial-locked control is expected to show, in the "title: message" form
	 * Dialogs records.
	 */
	static final String PURCHASE = "Please Purchase Full Version: Please Purchase Full Version. Not available in Trial Version";
	/**
	 * ISO yyyy-MM-dd text, the form expected in lfsys2.txt and in the date columns.
	 */
	static final String TODAY = LocalDate.now().toString();
	MainGUI2 g;
	AddStock as;

	@BeforeEach
	void start() throws Exception {
		// Removing these files gives every test the first-run state: a new trial and no data.
		for (String f : new String[] {"repair.db", "lfsys2.txt", "addreceipt.txt"})
			Files.deleteIfExists(Path.of(f));
		// Reading Dialogs.seen initializes Dialogs, which registers its listener before the first
		// window is built; clearing drops the previous test's texts.
		Dialogs.seen.clear();
		edt(() -> { g = new MainGUI2(); g.m.addstock.doClick(); });
		as = owner(g.m.getSelectedComponent(), 1, 4);
		// TVs at 60 is the only department the tests create, so repairs default to TVs and a
		// collected repair totals 60.0; the last click leaves the manager tab selected.
		edt(() -> { as.productfield.setText("TVs"); as.pricefield.setText("60"); as.donebutton.doClick(); g.m.managerepairs.doClick(); });
	}

	@AfterEach
	void stop() throws Exception {
		edt(() -> g.dispose());
	}

	/**
	 * Like Runnable, but allowed to throw checked exceptions.
	 */
	interface Step { void run() throws Exception; }

	static void edt(Step step) throws Exception {
		// An array slot, since the lambda cannot assign a local variable.
		Exception[] thrown = {null};
		// invokeAndWait blocks until the step has run, so later assertions see its effects; it
		// must not be called from the event thread.
		SwingUtilities.invokeAndWait(() -> {
			// Exceptions are rethrown unchanged on the test thread; an Error such as a failed
			// assertion arrives wrapped in InvocationTargetException instead.
			try { step.run(); } catch (Exception e) { thrown[0] = e; }
		});
		if (thrown[0] != null) throw thrown[0];
	}

	/** The rows of a query on repair.db, columns joined by "|", rows by ";". */
	static String rows(String sql) throws Exception {
		List<String> rows = new ArrayList<>();
		// A new connection per call; nothing stays open between queries.
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:repair.db"); ResultSet r = c.createStatement().executeQuery(sql)) {
			while (r.next()) {
				String[] row = new String[r.getMetaData().getColumnCount()];
				// getString renders each column as text: an integer 60 gives "60", a real gives
				// "60.0", and NULL becomes null, which the join writes as "null".
				for (int i = 0; i < row.length; i++) row[i] = r.getString(i + 1);
				rows.add(String.join("|", row));
			}
		}
		// E.g. rows TVs/60 and Radios/60 give "TVs|60;Radios|60"; no rows give the empty string.
		return String.join(";", rows);
	}

	/** The panel object behind a tab: the first action listener of the button at that child path. */
	@SuppressWarnings("unchecked")
	static <T> T owner(Component tab, int... path) {
		// Path 1, 4 means child 1 of the tab, then child 4 of that; a wrong path fails with a cast
		// or index exception.
		for (int i : path) tab = ((Container) tab).getComponent(i);
		// The cast is unchecked, so a listener of the wrong type fails only where the caller
		// assigns it.
		return (T) ((AbstractButton) tab).getActionListeners()[0];
	}

	/** Opens New Repairs -> New Customers and fills the form for a customer "first Lee". */
	NewRepairs2 form(String first, String fault) throws Exception {
		edt(() -> { g.m2.newrepairs.doClick(); g.m2.rc2.rc.newbutton.doClick(); });
		// The second click is expected to leave the form's tab selected.
		NewRepairs2 n = owner(g.m2.tabbedpane.getSelectedComponent(), 1, 1, 8);
		// Fields are only filled; callers press addbutton or addanotherbutton themselves.
		edt(() -> {
			n.nr.fnamefield.setText(first); n.nr.lnamefield.setText("Lee"); n.nr.addressfield.setText("1 High St");
			n.nr.cityfield.setText("Leeds"); n.nr.postcodefield.setText("LS1 1AA"); n.nr.telfield.setText("0123456789");
			n.nr.detailsfield.setText(fault);
		});
		return n;
	}

	/** Opens Mark Repairs as completed and picks Completed in Repair_Status for the given rows. */
	AllRepairs2 markCompleted(int... rows) throws Exception {
		// With no rows this only opens the tab, as the search test needs.
		edt(g.m2.markrepairs::doClick);
		AllRepairs2 a = owner(g.m2.tabbedpane.getSelectedComponent(), 1, 2);
		// One step per row, so each row's dialogs are recorded in order; the cell is selected
		// before the value is set, as a user edit leaves it.
		for (int r : rows) edt(() -> { a.table.changeSelection(r, 7, false, false); a.table.setValueAt("Completed", r, 7); });
		return a;
	}

	/** Selects a check-box cell and paints it, as the table does after a click on that cell. */
	static void paint(JTable t, int row, int column) throws Exception {
		// prepareRenderer is called by hand; the tests rely on the program acting when a selected
		// check-box cell is rendered.
		edt(() -> { t.changeSelection(row, column, false, false); t.prepareRenderer(t.getCellRenderer(row, column), row, column); });
	}

	/** Ticks a row's check-box cell as its editor does on a click, then paints it. */
	static void tick(JTable t, int row, int column) throws Exception {
		// The value is set first, then the cell is selected and rendered, as an edit followed by a
		// repaint.
		edt(() -> t.setValueAt(true, row, column));
		paint(t, row, column);
	}

	@Test
	void startWritesTrialDateAndShowsMainTab() throws Exception {
		// The first run writes only today's date into lfsys2.txt.
		assertEquals(TODAY, Files.readString(Path.of("lfsys2.txt")));
		// Index 0 is the first dialog recorded during start.
		assertTrue(Dialogs.seen.get(0).startsWith("Purchasing Full Version: To purchase FULL Version"));
		assertEquals("Main", g.m.getTitleAt(0));
		assertEquals("Add Department|Manage Customer & Repairs|Backup|Reset|Restore", String.join("|", g.m.addstock.getText(),
				g.m.managerepairs.getText(), g.m.backupbutton.getText(), g.m.resetbutton.getText(), g.m.restorebutton.getText()));
		// A second window finds lfsys2.txt already written, so it reports expiry 30 days after
		// today's trial start.
		edt(() -> new MainGUI2().dispose());
		assertTrue(Dialogs.seen.contains("Please Purchase Full Version: Program Expiring: "
				+ LocalDate.now().plusDays(30) + ". Please Purchase Full version. Thanks"));
	}

	@Test
	void mainAppliesNimbusAndShowsOneWindowTitledSampleRepairs() throws Exception {
		MainGUI2.main(new String[0]);
		assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
		Frame[] shown = {};
		// Polls up to 100 times, sleeping 100 ms after each look, for at most about 10 seconds.
		for (int i = 0; i < 100 && shown.length == 0; i++, Thread.sleep(100))
			shown = Arrays.stream(Frame.getFrames()).filter(f -> f.isShowing() && f != g).toArray(Frame[]::new);
		// An empty step lets event-thread work already queued finish before the count is checked.
		edt(() -> {});
		assertEquals(1, shown.length);
		assertEquals("Sample Repairs", shown[0].getTitle());
		edt(shown[0]::dispose);
	}

	@Test
	void departmentsAddEditAndDelete() throws Exception {
		// Still recorded from start, since seen was not cleared after it.
		assertTrue(Dialogs.seen.contains("Message: No Departments added"));
		edt(() -> { as.productfield.setText("Radios"); as.pricefield.setText("60"); as.donebutton.doClick(); });
		assertEquals("TVs|60;Radios|60", rows("select Department_Type, Price from depprices"));
		Dialogs.seen.clear();
		// Separate steps, so the two update dialogs come in this order.
		edt(() -> { as.table.changeSelection(0, 0, false, false); as.table.setValueAt("Phones", 0, 0); });
		edt(() -> { as.table.changeSelection(0, 1, false, false); as.table.setValueAt("45", 0, 1); });
		assertEquals(List.of("Message: Department Updated to: Phones.", "Message: Price Updated to: 45."), Dialogs.seen);
		assertEquals("Phones|45;Radios|60", rows("select Department_Type, Price from depprices"));
		// Delete in column 2 removes row 0, which is now Phones.
		edt(() -> { as.table.changeSelection(0, 2, false, false); as.table.setValueAt("Delete", 0, 2); });
		assertEquals("Radios", rows("select Department_Type from depprices"));
		assertFalse(as.livesearchfield.isEditable());
		assertEquals("TRIAL VERSION", as.livesearchfield.getText());
	}

	@Test
	void managerTabShowsItsButtons() throws Exception {
		assertEquals("Manage Repairs", g.m.getTitleAt(g.m.getSelectedIndex()));
		assertEquals("Manager Main", g.m2.tabbedpane.getTitleAt(0));
		assertEquals("New Repairs|Mark Repairs as completed.|Customer Collection", String.join("|",
				g.m2.newrepairs.getText(), g.m2.markrepairs.getText(), g.m2.customercollection.getText()));
	}

	@Test
	void newCustomerRepairSavesRowsAndReceipt() throws Exception {
		// Expected to hold 11 rows on first run, while depprices holds only TVs.
		assertEquals("11", rows("select count(*) from departmentprice"));
		NewRepairs2 n = form("Ann", "No power");
		// Add Another keeps the customer's fields for a second repair of the same customer.
		edt(n.nr.addanotherbutton::doClick);
		assertEquals("Ann", n.nr.fnamefield.getText());
		edt(() -> { n.nr.detailsfield.setText("Cracked screen"); n.nr.manufacturerfield.setText("Sony");
				// setText moves no focus, so the verifier is run directly, as leaving the field
				// would run it.
				n.nr.manufacturerfield.getInputVerifier().verify(n.nr.manufacturerfield); n.nr.addbutton.doClick(); });
		assertNull(n.nr.tickimage8.getParent());
		assertEquals("1|Ann|Lee|1 High St|Leeds|LS1 1AA|0123456789", rows("select CUST_ID, F_NAME, L_NAME, Address, City, Postcode, Contact_No from customers"));
		// Both repairs share CUST_ID 1; Product_Type is TVs, the only department.
		assertEquals("1|1|TVs|" + TODAY + "|No power|Uncompleted;2|1|TVs|" + TODAY + "|Cracked screen|Uncompleted",
				rows("select REP_ID, CUST_ID, Product_Type, Start_Date, Details_Fault, Repair_Status from repairs"));
		// Each new repair gets a row in both completion tables: not collected, status "-".
		assertEquals("1|No|-;2|No|-", rows("select REP_ID, Repair_Collected, Full_Repair_Status from repairscompletion"));
		assertEquals("1|No|-;2|No|-", rows("select REP_ID, Repair_Collected, Full_Repair_Status from repairscompletion2"));
		assertTrue(Files.readString(Path.of("addreceipt.txt")).startsWith(
				"Customer ID = 1\nFirst Name: Ann. Last Name: Lee. Address: 1 High St\nCity: Leeds\nPostcode: LS1 1AA\nContact Number: 0123456789"));
	}

	@Nested
	class NewRepairRules {
		@Test
		void missingFieldSavesNothing() throws Exception {
			NewRepairs2 n = form("Ann", "");
			edt(n.nr.addbutton::doClick);
			assertTrue(Dialogs.seen.contains("Message: Enter missing details"));
			// 0|0 means neither a customer nor a repair was stored.
			assertEquals("0|0", rows("select (select count(*) from customers), (select count(*) from repairs)"));
		}

		@Test
		void nameWithDigitIsRefusedWithCross() throws Exception {
			NewRepairs2 n = form("Ann2", "No power");
			// The array slot carries the verifier result out of the lambda.
			boolean[] ok = {true};
			edt(() -> ok[0] = n.nr.fnamefield.getInputVerifier().verify(n.nr.fnamefield));
			assertFalse(ok[0]);
			assertSame(n.nr.Panelleft, n.nr.ximage.getParent());
			assertTrue(Dialogs.seen.contains("Message: Letters only - Enter First Name"));
		}
	}

	@Test
	void existingCustomersIsLocked() throws Exception {
		Dialogs.seen.clear();
		edt(() -> { g.m2.newrepairs.doClick(); g.m2.rc2.rc.existingbutton.doClick(); });
		assertEquals(List.of(PURCHASE), Dialogs.seen);
		assertFalse(g.m2.rc2.rc.custIDfield.isEditable());
		assertEquals("TRIAL VERSION", g.m2.rc2.rc.custIDfield.getText());
		// Done and Forgot still open their tabs, though the ID field is locked.
		edt(g.m2.rc2.rc.donebutton::doClick);
		assertEquals("Existing Customers", g.m2.tabbedpane.getTitleAt(g.m2.tabbedpane.getSelectedIndex()));
		edt(g.m2.rc2.rc.forgotbutton::doClick);
		assertEquals("Forgot CustomerID", g.m2.tabbedpane.getTitleAt(g.m2.tabbedpane.getSelectedIndex()));
	}

	@Test
	void completedRepairsContactTheCustomerOnceAllAreDone() throws Exception {
		NewRepairs2 n = form("Ann", "No power");
		// Ann has repairs 1 and 2 as customer 1, and Bob has repair 3 as customer 2.
		edt(() -> { n.nr.addanotherbutton.doClick(); n.nr.detailsfield.setText("Cracked screen"); n.nr.addbutton.doClick(); });
		edt(form("Bob", "No picture").nr.addbutton::doClick);
		Dialogs.seen.clear();
		AllRepairs2 a = markCompleted(0, 1);
		edt(() -> { a.table.changeSelection(2, 7, false, false); a.table.setValueAt("Uncompleted", 2, 7); });
		String status = "Message: Repair Status Changed to: ";
		// The collection notice comes once, right after Ann's second repair is completed.
		assertEquals(List.of(status + "Completed", status + "Completed", "All Repairs completed for Customer: Please contact Customer ID: 1 for collection.",
				status + "Uncompleted"), Dialogs.seen);
		assertEquals("Completed;Completed;Uncompleted", rows("select Repair_Status from repairs"));
		assertEquals("1|Ann|0123456789|" + TODAY + "|No", rows("select * from finalcustomers1"));
	}

	@Test
	void searchesFilterTheRepairList() throws Exception {
		edt(form("Ann", "No power").nr.addbutton::doClick);
		edt(form("Bob", "Cracked screen").nr.addbutton::doClick);
		AllRepairs2 a = markCompleted();
		// Repair ID 2 narrows the table to Bob's row; Done restores both rows.
		edt(() -> { a.ar.repIDfield.setText("2"); a.ar.repIDbutton.doClick(); });
		assertEquals("2", a.table.getValueAt(0, 0));
		assertEquals(1, a.table.getRowCount());
		edt(a.ar.donebutton2::doClick);
		assertEquals(2, a.table.getRowCount());
		// setText fires the live filter; "cr" leaves one of the two rows.
		edt(() -> a.ar.replivefield.setText("cr"));
		assertEquals(1, a.table.getRowCount());
		edt(a.ar.allcb::doClick);
		assertEquals(2, a.table.getRowCount());
		// A second click on All takes the results pane off the tab.
		edt(a.ar.allcb::doClick);
		assertNull(a.ar.spane2.getParent());
	}

	@Test
	void collectionTickAddsPriceAndWarrantyAndTickingAgainReverses() throws Exception {
		edt(form("Ann", "No power").nr.addbutton::doClick);
		markCompleted(0);
		UpdateRepairs2 u = g.m2.ur2;
		edt(() -> { g.m2.customercollection.doClick(); u.ur.custIDfield.setText("1"); u.ur.custIDbutton.doClick(); });
		assertEquals("Ann", u.table.getValueAt(0, 1));
		assertEquals(1, u.table2.getRowCount());
		assertEquals("CheckBox", u.table3.getColumnName(3));
		// Selecting and rendering without a value change collects nothing and writes no receipt
		// row.
		paint(u.table3, 0, 3);
		assertEquals("1|No|0", rows("select REP_ID, Repair_Collected, (select count(*) from receipt) from repairscompletion"));
		// Ticking collects: both completion tables show Yes and Completed, the receipt totals 60.0
		// from the TVs price, and a warranty starts today.
		tick(u.table3, 0, 3);
		assertEquals("1|Yes|Completed", rows("select REP_ID, Repair_Collected, Full_Repair_Status from repairscompletion"));
		assertEquals("1|Yes|Completed", rows("select REP_ID, Repair_Collected, Full_Repair_Status from repairscompletion2"));
		assertEquals("1|60.0", rows("select CUST_ID, Total from receipt"));
		assertEquals("1|1|" + TODAY, rows("select REP_ID, CUST_ID, Warranty_Start_Date from warrantycheck"));
		// A second tick undoes it: not collected in repairscompletion2, Uncompleted, total 0.0 and
		// no warranty row.
		tick(u.table3, 0, 3);
		assertEquals("1|No|Uncompleted", rows("select REP_ID, Repair_Collected, Full_Repair_Status from repairscompletion2"));
		assertEquals("1|0.0", rows("select CUST_ID, Total from receipt"));
		assertEquals("", rows("select * from warrantycheck"));
		Dialogs.seen.clear();
		edt(u.ur.receiptbutton::doClick);
		assertEquals(List.of(PURCHASE), Dialogs.seen);
		// Setting Repair_Collected by hand is reported with its own dialog.
		edt(() -> { u.table3.changeSelection(0, 1, false, false); u.table3.setValueAt("Yes", 0, 1); });
		assertEquals(List.of(PURCHASE, "Message: Repair_Collected = Yes"), Dialogs.seen);
		tick(u.table3, 0, 3);
		// The join yields one row because each table holds one.
		assertEquals("1|No|0.0", rows("select r.REP_ID, r.Repair_Collected, t.Total from repairscompletion r, receipt t"));
	}

	@Test
	void collectionStatusListsByCollectedState() throws Exception {
		NewRepairs2 n = form("Ann", "No power");
		edt(() -> { n.nr.addanotherbutton.doClick(); n.nr.detailsfield.setText("Cracked screen"); n.nr.addbutton.doClick(); });
		// Both of Ann's repairs are completed; only row 0, repair 1, is collected.
		markCompleted(0, 1);
		edt(() -> { g.m2.customercollection.doClick(); g.m2.ur2.ur.custIDfield.setText("1"); g.m2.ur2.ur.custIDbutton.doClick(); });
		tick(g.m2.ur2.table3, 0, 3);
		edt(g.m2.repairnotcollected::doClick);
		RepairNotCollected2 r = owner(g.m2.tabbedpane.getSelectedComponent(), 1, 0);
		edt(r.rn.allcb::doClick);
		assertEquals(2, r.table.getRowCount());
		// Each filter box is turned off before the next is turned on: Collected shows repair 1,
		// Not Collected shows repair 2.
		edt(() -> { r.rn.allcb.doClick(); r.rn.collectedcb.doClick(); });
		assertEquals("1", r.table.getValueAt(0, 0));
		assertEquals(1, r.table.getRowCount());
		edt(() -> { r.rn.collectedcb.doClick(); r.rn.notcollectedcb.doClick(); });
		assertEquals("2", r.table.getValueAt(0, 0));
		assertEquals(1, r.table.getRowCount());
	}

	@Test
	void searchByCustomerIdCompletedAllAndRefresh() throws Exception {
		edt(form("Ann", "No power").nr.addbutton::doClick);
		edt(form("Bob", "Cracked screen").nr.addbutton::doClick);
		edt(g.m2.searchrepairs::doClick);
		// Search Repairs lists customers in spane1 and repairs in table.
		SearchRepairs2 s = owner(g.m2.tabbedpane.getSelectedComponent(), 0, 1);
		assertEquals(2, ((JTable) s.sr.spane1.getViewport().getView()).getRowCount());
		assertEquals(2, s.table.getRowCount());
		edt(() -> { s.sr.custIDfield.setText("2"); s.sr.custIDbutton.doClick(); });
		assertEquals("Bob", ((JTable) s.sr.spane1.getViewport().getView()).getValueAt(0, 1));
		assertEquals(1, s.table.getRowCount());
		// Completed lists nothing here, since no repair was completed; All then shows both.
		edt(s.sr.completedcb::doClick);
		assertEquals(0, s.table.getRowCount());
		edt(() -> { s.sr.completedcb.doClick(); s.sr.allcb.doClick(); });
		assertEquals(2, s.table.getRowCount());
		edt(() -> { s.sr.custIDbutton.doClick(); s.sr.refresh.doClick(); });
		assertEquals(2, s.table.getRowCount());
		// The other search fields are locked in the trial.
		assertFalse(s.sr.repIDfield.isEditable() || s.sr.custlivefield.isEditable() || s.sr.replivefield.isEditable());
	}

	@Test
	void editRepairLoadsFormUpdatesRowsAndForgotRepairIdLists() throws Exception {
		edt(form("Ann", "No power").nr.addbutton::doClick);
		EditRepairs2 e = g.m2.er2;
		// Repair 1 is loaded into the embedded form nr2 for editing.
		edt(() -> { g.m2.editrepairs.doClick(); e.er.repIDfield.setText("1"); e.er.repIDbutton.doClick(); });
		assertEquals("Edit Repairs2", g.m2.tabbedpane.getTitleAt(g.m2.tabbedpane.getSelectedIndex()));
		assertEquals("Ann", e.nr2.nr.fnamefield.getText());
		assertEquals("TVs", e.nr2.nr.productlist.getSelectedItem());
		edt(() -> { e.nr2.nr.addressfield.setText("2 Low St"); e.nr2.nr.detailsfield.setText("No sound"); e.nr2.nr.updatebutton.doClick(); });
		assertEquals("2 Low St", rows("select Address from customers"));
		assertEquals("TVs|No sound", rows("select Product_Type, Details_Fault from repairs"));
		// Forgot Repair ID finds the repair by customer name, showing the updated fault.
		edt(() -> { e.er.forgotbutton.doClick(); e.er.fnamefield.setText("Ann"); e.er.lnamefield.setText("Lee"); e.er.donebutton2.doClick(); });
		assertEquals("1", e.table.getValueAt(0, 0));
		assertEquals("No sound", e.table2.getValueAt(0, 5));
	}

	@Test
	void removeRepairThenCustomerWithTheirRows() throws Exception {
		NewRepairs2 n = form("Ann", "No power");
		edt(() -> { n.nr.addanotherbutton.doClick(); n.nr.detailsfield.setText("Cracked screen"); n.nr.addbutton.doClick(); });
		edt(form("Bob", "No picture").nr.addbutton::doClick);
		// Bob's repair 3 is completed and collected before it is removed.
		markCompleted(2);
		edt(() -> { g.m2.customercollection.doClick(); g.m2.ur2.ur.custIDfield.setText("2"); g.m2.ur2.ur.custIDbutton.doClick(); });
		tick(g.m2.ur2.table3, 0, 3);
		edt(g.m2.removecustomers::doClick);
		RemovesCustomers2 old = owner(g.m2.tabbedpane.getSelectedComponent(), 1, 2);
		JTable repairs = (JTable) old.rcc.spane2.getViewport().getView();
		// Two toggles sort column 0 descending, so view row 0 is repair 3.
		edt(() -> { repairs.getRowSorter().toggleSortOrder(0); repairs.getRowSorter().toggleSortOrder(0); });
		// The column-8 check box removes repair 3 and any warranty row for it.
		paint(repairs, 0, 8);
		assertEquals("1;2", rows("select REP_ID from repairs"));
		assertEquals("", rows("select REP_ID from warrantycheck"));
		// Cal becomes customer 3, and his repair takes REP_ID 3 again with fresh completion rows.
		edt(form("Cal", "No sound").nr.addbutton::doClick);
		String fresh = "1|No|-;2|No|-;3|No|-";
		assertEquals(fresh + ";" + fresh, rows("select REP_ID, Repair_Collected, Full_Repair_Status from repairscompletion")
				+ ";" + rows("select REP_ID, Repair_Collected, Full_Repair_Status from repairscompletion2"));
		markCompleted(0);
		edt(() -> { g.m2.customercollection.doClick(); g.m2.ur2.ur.custIDfield.setText("1"); g.m2.ur2.ur.custIDbutton.doClick(); });
		tick(g.m2.ur2.table3, 0, 3);
		assertEquals("1|1", rows("select REP_ID, CUST_ID from warrantycheck"));
		edt(g.m2.removecustomers::doClick);
		RemovesCustomers2 r = owner(g.m2.tabbedpane.getSelectedComponent(), 1, 2);
		JTable customers = (JTable) r.rcc.spane.getViewport().getView();
		// A selection in column 1 while column 7 is rendered removes nothing.
		edt(() -> { customers.changeSelection(0, 1, false, false); customers.prepareRenderer(customers.getCellRenderer(0, 7), 0, 7); });
		assertEquals("1;2;3", rows("select CUST_ID from customers"));
		edt(() -> { customers.getRowSorter().toggleSortOrder(0); customers.getRowSorter().toggleSortOrder(0); });
		// Sorted descending, view row 2 is Ann; removing her also removes her repairs, their
		// completion rows and her warranty.
		paint(customers, 2, 7);
		assertEquals("2;3", rows("select CUST_ID from customers"));
		assertEquals("3|3", rows("select REP_ID, CUST_ID from repairs"));
		assertEquals("3;3", rows("select REP_ID from repairscompletion") + ";" + rows("select REP_ID from repairscompletion2"));
		assertEquals("", rows("select REP_ID from warrantycheck"));
		// Bob remains, though his only repair was removed.
		edt(() -> { r.rcc.custIDfield.setText("2"); r.rcc.custIDsearch.doClick(); });
		assertEquals("Bob", ((JTable) r.rcc.spane.getViewport().getView()).getValueAt(0, 1));
		edt(r.rcc.allcb::doClick);
		assertEquals(2, ((JTable) r.rcc.spane.getViewport().getView()).getRowCount());
	}

	@Test
	void lockedButtonsOnlyShowThePurchaseMessage() throws Exception {
		// Tab counts taken before the clicks show that locked buttons open no tab.
		int tabs = g.m.getTabCount(), managerTabs = g.m2.tabbedpane.getTabCount();
		Dialogs.seen.clear();
		edt(() -> { g.m2.warrantycheck.doClick(); g.m2.contactcustomer.doClick(); g.m.backupbutton.doClick(); g.m.restorebutton.doClick(); });
		assertEquals(Collections.nCopies(4, PURCHASE), Dialogs.seen);
		assertEquals(tabs, g.m.getTabCount());
		assertEquals(managerTabs, g.m2.tabbedpane.getTabCount());
	}

	@Test
	void forgottenCustomerIdListsMatchingCustomers() throws Exception {
		edt(form("Ann", "No power").nr.addbutton::doClick);
		edt(() -> { g.m2.customercollection.doClick(); g.m2.ur2.ur.forgotbutton.doClick(); });
		ForgottonCustID f = owner(g.m2.tabbedpane.getSelectedComponent(), 1, 4);
		edt(() -> { f.fnamefield.setText("Ann"); f.lnamefield.setText("Lee"); f.donebutton.doClick(); });
		assertEquals("CUST_ID", f.table.getColumnName(0));
		assertEquals("1", f.table.getValueAt(0, 0));
	}

	@Test
	void resetDropsTheTablesAndRestartCreatesEmptyOnes() throws Exception {
		edt(form("Ann", "No power").nr.addbutton::doClick);
		edt(g.m.resetbutton::doClick);
		assertTrue(Dialogs.seen.contains("Application Reset: Reset! Please restart application for changes to take place."));
		String left = "select count(*) from sqlite_master where name in ('customers', 'repairs', 'depprices',"
				+ " 'finalcustomers1', 'receipt', 'repairscompletion', 'repairscompletion2', 'warrantycheck')";
		assertEquals("0", rows(left));
		// A new window is expected to recreate the tables empty, checked here through repairs and
		// repairscompletion2.
		edt(() -> new MainGUI2().dispose());
		assertEquals("0|0", rows("select (select count(*) from repairs), (select count(*) from repairscompletion2)"));
		// A second reset leaves none of the listed tables either.
		edt(g.m.resetbutton::doClick);
		assertEquals("0", rows(left));
	}

	@Test
	void closeButtonRemovesItsTab() throws Exception {
		edt(g.m2.newrepairs::doClick);
		int managerTabs = g.m2.tabbedpane.getTabCount(), tabs = g.m.getTabCount();
		// Component 1 of a tab header is its close button; the manager tab just opened closes
		// first, then the last main tab.
		edt(((AbstractButton) ((Container) g.m2.tabbedpane.getTabComponentAt(managerTabs - 1)).getComponent(1))::doClick);
		edt(((AbstractButton) ((Container) g.m.getTabComponentAt(tabs - 1)).getComponent(1))::doClick);
		assertEquals(managerTabs - 1, g.m2.tabbedpane.getTabCount());
		assertEquals(tabs - 1, g.m.getTabCount());
	}
}
