/*
 * Loads and saves the application settings in Fichiers/Config.txt, resolved against the working
 * directory, moving them into and out of static fields of AppTC. The loader pulls each value from
 * the whole file text by key, checks paths on disk and falls back when a check fails. The saver
 * writes all five keys on one line in the layout the loader parses.
 */
package TortaRen;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class ConfigFichier {
	
	/**
	 * Reads every line into one string, then finds each key by plain string search. If the file is
	 * missing or unreadable, the exception is swallowed and every AppTC setting keeps its previous
	 * value.
	 */
	static void GXconfigFichierCharger()
	{ // Lecture du fichier de config - START
		
		System.out.println ("-------------------- GXconfigFichierCharger --------------------");
		StringBuffer buf = new StringBuffer();
		BufferedReader configin;
			
	
		try {
			configin = new BufferedReader(new FileReader("Fichiers/Config.txt"));
			String ligne;
			while ((ligne=configin.readLine())!=null)
			{ buf.append(ligne + '\n'); }
			configin.close();
			String lectureConfig = buf.toString();
			// A key missing from the file is read empty from this line, so its fallback applies.
			lectureConfig += "Langage = \"\" ; DossierChoisi = \"\" ; LogicielChoisi = \"\"; DossierExportationZip = \"\" ; UpdateOnLoad = false ;";
						
			/////////////////
			String LangueChoisi = 		lectureConfig.substring(lectureConfig.indexOf("Langage"),lectureConfig.length());
				// Cutting from the key's first occurrence and removing its prefix leaves the value
				// first, so the text up to the next quote is the value: Langage = "fr" ; … becomes
				// fr.
				LangueChoisi = 			LangueChoisi.replace("Langage = \"", "");
				LangueChoisi = 			LangueChoisi.substring(0, LangueChoisi.indexOf("\""));
				LangueChoisi = 			LangueChoisi.trim();
				AppTC.Langage = 	LangueChoisi;									
			
			/////////////////
			String DossierChoisiFileTexte = lectureConfig.substring(lectureConfig.indexOf("DossierChoisi"),lectureConfig.length());
			DossierChoisiFileTexte = DossierChoisiFileTexte.replace("DossierChoisi = \"", "");
			DossierChoisiFileTexte = DossierChoisiFileTexte.substring(0, DossierChoisiFileTexte.indexOf("\""));
			DossierChoisiFileTexte = DossierChoisiFileTexte.trim();
		

			// Kept only when it names an existing directory; otherwise the current folder is used,
			// or its Themes subfolder when that exists.
			if ((new File(DossierChoisiFileTexte).exists()) && (new File(DossierChoisiFileTexte).isDirectory()))
				{ AppTC.DossierChoisiFile = new File(DossierChoisiFileTexte); }
			
			else 	{
					AppTC.DossierChoisiFile = new File(AppTC.DossierActuelFile.getPath().toString()); 
					if ((new File(AppTC.DossierChoisiFile+"/Themes").exists()) && (new File(AppTC.DossierChoisiFile+"/Themes").isDirectory()))
					{AppTC.DossierChoisiFile = new File(AppTC.DossierChoisiFile+"/Themes");}
					}
				
			/////////////////
			String LogicielChoisiFileTexte = lectureConfig.substring(lectureConfig.indexOf("LogicielChoisi"),lectureConfig.length());
			LogicielChoisiFileTexte = LogicielChoisiFileTexte.replace("LogicielChoisi = \"", "");
			LogicielChoisiFileTexte = LogicielChoisiFileTexte.substring(0, LogicielChoisiFileTexte.indexOf("\""));
			LogicielChoisiFileTexte = LogicielChoisiFileTexte.trim();
		
			// Any value that is not an existing regular file, empty included, sets Logiciel to
			// null.
			if ((new File(LogicielChoisiFileTexte).exists()) && (new File(LogicielChoisiFileTexte).isFile()))
			{ AppTC.Logiciel = LogicielChoisiFileTexte; }
			
			else 	{
					AppTC.Logiciel = null;
					} 
				
			/////////////////
			String DossierExportationFileTexte = lectureConfig.substring(lectureConfig.indexOf("DossierExportationZip"),lectureConfig.length());
			DossierExportationFileTexte = DossierExportationFileTexte.replace("DossierExportationZip = \"", "");
			DossierExportationFileTexte = DossierExportationFileTexte.substring(0, DossierExportationFileTexte.indexOf("\""));
			DossierExportationFileTexte = DossierExportationFileTexte.trim();
		
			// Falls back to the current folder, without the Themes step used for DossierChoisi.
			if ((new File(DossierExportationFileTexte).exists()) && (new File(DossierExportationFileTexte).isDirectory()))
				{ AppTC.DossierExportationZip = new File(DossierExportationFileTexte); }
			
			else 	{
					AppTC.DossierExportationZip = new File(AppTC.DossierActuelFile.getPath().toString());
					}
			
			/////////////////
			String UpdateOnLoad = lectureConfig.substring(lectureConfig.indexOf("UpdateOnLoad"),lectureConfig.length());
			// This value is unquoted, so it runs to the next semicolon; Boolean.valueOf gives true
			// only for true in any letter case, anything else reads as false.
			UpdateOnLoad = UpdateOnLoad.replace("UpdateOnLoad =", "");
			UpdateOnLoad = UpdateOnLoad.substring(0, UpdateOnLoad.indexOf(";"));
			UpdateOnLoad = UpdateOnLoad.trim();
			
			AppTC.UpdateOnLoad = (Boolean.valueOf(UpdateOnLoad).booleanValue());
			
		} catch (FileNotFoundException e) {}
		catch (IOException e) {}
	} // Lecture du fichier de config - END
	
	/**
	 * Overwrites the file. A null Logiciel is written as the text null, which reloads as null
	 * unless such a file exists; write errors are only printed.
	 */
	static void GXconfigFichierSauver()
	{ // Sauvegarde préférence - START
		
		System.out.println ("-------------------- GXconfigFichierSauver --------------------");
		BufferedWriter configout;
		

		try {
			configout = new BufferedWriter(new FileWriter("Fichiers/Config.txt"));          
			configout.write ("Langage = \"" + AppTC.Langage + "\" ; DossierChoisi = \"" + AppTC.DossierChoisiFile + "\" ; LogicielChoisi = \"" + AppTC.Logiciel + "\"; DossierExportationZip = \"" + AppTC.DossierExportationZip + "\" ; UpdateOnLoad = " + AppTC.UpdateOnLoad + " ;");
			configout.close();
																	
		} catch (IOException e) { System.out.println ("Fichiers/Config.txt non sauvé : " + e); }		
	} // Sauvegarde préférence - END

}
