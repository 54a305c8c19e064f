/*
 * Tests ConfigFichier against the real Fichiers/Config.txt, saving its bytes before each test and
 * writing them back after. Each test points AppTC.DossierActuelFile at a temporary folder so
 * fallback paths are predictable. The loaded results are then checked through AppTC's static
 * fields.
 */
package TortaRen;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigFichierTest {
	
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * This relative path resolves against the working directory, so garder throws if the file is
	 * absent there.
	 */
	Path config = Paths.get("Fichiers/Config.txt");
	byte[] livre;
	
	@Before public void garder() throws Exception
	{ livre = Files.readAllBytes(config); AppTC.DossierActuelFile = tmp.getRoot(); }
	
	@After public void remettre() throws Exception
	{ Files.write(config, livre); }
	
	void charger(String dossier, String logiciel, String update) throws Exception
	{
		// One folder feeds both DossierChoisi and DossierExportationZip.
		Files.write(config, ("Langage = \"English\" ; DossierChoisi = \"" + dossier + "\" ; LogicielChoisi = \"" + logiciel + "\"; DossierExportationZip = \"" + dossier + "\" ; UpdateOnLoad = " + update + " ;").getBytes());
		ConfigFichier.GXconfigFichierCharger();
	}
	
	@Test public void charge() throws Exception
	{
		File dossier = tmp.newFolder("choisi"), logiciel = tmp.newFile("logiciel");
		charger(dossier.getPath(), logiciel.getPath(), "true");
		assertEquals("English", AppTC.Langage);
		assertEquals(dossier, AppTC.DossierChoisiFile);
		assertEquals(logiciel.getPath(), AppTC.Logiciel);
		assertEquals(dossier, AppTC.DossierExportationZip);
		assertTrue(AppTC.UpdateOnLoad);
	}
	
	@Test public void sauve() throws Exception
	{
		AppTC.Langage = "Francais"; AppTC.DossierChoisiFile = new File("a"); AppTC.Logiciel = null; AppTC.DossierExportationZip = new File("b"); AppTC.UpdateOnLoad = true;
		ConfigFichier.GXconfigFichierSauver();
		// A null Logiciel is written as the text null.
		assertEquals("Langage = \"Francais\" ; DossierChoisi = \"a\" ; LogicielChoisi = \"null\"; DossierExportationZip = \"b\" ; UpdateOnLoad = true ;", new String(Files.readAllBytes(config)));
	}
	
	@Test public void fallbacks() throws Exception
	{
		// Non-default starting values prove that loading overwrote them.
		AppTC.Logiciel = "x"; AppTC.UpdateOnLoad = true;
		// A missing folder falls back to DossierActuelFile, a missing program file clears
		// Logiciel, and "yes" reads as false.
		charger("/nonexistent", "/nonexistent/logiciel", "yes");
		assertEquals(tmp.getRoot(), AppTC.DossierChoisiFile);
		assertEquals(tmp.getRoot(), AppTC.DossierExportationZip);
		assertNull(AppTC.Logiciel);
		assertFalse(AppTC.UpdateOnLoad);
		// Once DossierActuelFile holds a Themes folder, the chosen-folder fallback uses it
		// instead.
		File themes = tmp.newFolder("Themes");
		charger("/nonexistent", "null", "false");
		assertEquals(themes, AppTC.DossierChoisiFile);
		AppTC.UpdateOnLoad = true;
		// Absent keys take the same fallbacks as invalid ones.
		Files.write(config, "Langage = \"English\" ;".getBytes());
		ConfigFichier.GXconfigFichierCharger();
		assertEquals(tmp.getRoot(), AppTC.DossierExportationZip);
		assertFalse(AppTC.UpdateOnLoad);
	}
}
