/*
 * Holds the program's preferences in static fields that ConfigFichier reads and writes; main loads
 * the config file, then saves it straight back.
 */
package TortaRen;

import java.io.File;

public class AppTC {
	
	static String Langage;
	static File DossierChoisiFile;
	/**
	 * Defaults to the working directory; tests replace it to control where fallback folders point.
	 */
	static File DossierActuelFile = new File(System.getProperty("user.dir"));
	static String Logiciel;
	static File DossierExportationZip;
	static boolean UpdateOnLoad;
	
	public static void main(String[] args)
	{ // Charge les préférences puis les sauve, fallbacks appliqués
		ConfigFichier.GXconfigFichierCharger();
		ConfigFichier.GXconfigFichierSauver();
	}
}
