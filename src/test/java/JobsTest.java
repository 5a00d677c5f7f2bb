import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JobsTest {
	MainGUI2 g;

	@BeforeEach
	void start() throws Exception {
		for (String f : new String[] {"repair.db", "lfsys2.txt", "addreceipt.txt"})
			Files.deleteIfExists(Path.of(f));
		Dialogs.seen.clear();
		edt(() -> g = new MainGUI2());
	}

	@AfterEach
	void stop() throws Exception {
		edt(() -> g.dispose());
	}

	static void edt(ThrowingRunnable r) throws Exception {
		Exception[] thrown = {null};
		SwingUtilities.invokeAndWait(() -> {
			try { r.run(); } catch (Exception e) { thrown[0] = e; }
		});
		if (thrown[0] != null) throw thrown[0];
	}

	interface ThrowingRunnable { void run() throws Exception; }

	@Test
	void j1StartWritesTrialDateAndShowsMainTab() throws Exception {
		assertEquals(LocalDate.now().toString(), Files.readString(Path.of("lfsys2.txt")));
		assertTrue(Dialogs.seen.get(0).startsWith("Purchasing Full Version: "));
		assertEquals("Main", g.m.getTitleAt(0));
		assertEquals("Manage Customer & Repairs", g.m.managerepairs.getText());
		edt(() -> new MainGUI2().dispose());
		assertTrue(Dialogs.seen.contains("Please Purchase Full Version: Program Expiring: "
				+ LocalDate.now().plusDays(30) + ". Please Purchase Full version. Thanks"));
	}
}
