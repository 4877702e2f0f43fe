import java.awt.image.BufferedImage;

import oblaBex.fenetre;

import packImage.ImagePPM;
import packImage.ImageSF;

import gallaBex.Lecture;

/**
 * Cette classe contient le lanceur du viewer qui affiche une erreur 
 * si le fichier n'est pas correct
 */
public class Viewer {
	
/// CLASSE MAIN /////////////////////////////////////////////////////////////

	/**
	 * Cette methode lance la lecture des arguments et autorise l'affichage si 
	 * le fichier donne en argument existe et correspond au bon format,
	 * en affichant une erreur si besoin
	 * @param args
	 * 			args contient le tableau des arguments donnes en entrees
	 */
	public static void main(String[] args)
	{
		// The viewer needs exactly one argument, the image path. Any other count prints the usage
		// line and opens no window.
		if (args.length != 1)
		{
			System.err.println("Usage : java Viewer image");
		}
		else
		{
			Lecture flux = new Lecture(args[0]);
			
			String mot;
			int largeur, hauteur;
			String nom;
			BufferedImage img;
			
			// The first token picks the format: "P3" for PPM and "SF" for SF. A null token means
			// the file yields nothing to read.
			mot = flux.Token();
			if (mot == null)
				System.err.println("Fichier corrompu");
			else if (mot.equals("P3")) 	//Cas de PPM
			{
				// The same stream is handed over, so ImagePPM resumes reading right after the "P3"
				// token.
				ImagePPM ppm = new ImagePPM(flux, args[0]);
				
				largeur = ppm.largeur;
				hauteur = ppm.hauteur;
				nom = ppm.nom;
				img = ppm.img;
				
				fenetre fen = new fenetre(largeur, hauteur, img, nom);
				
				fen.setVisible(true);
			}
			else //Cas de SF
			{
				// ImageSF reopens the file with its own Scanner, so this stream is closed first,
				// for unknown formats too.
				flux.Close();
				if (mot.equals("SF"))
				{
					ImageSF sf = new ImageSF(args[0]);
					
					largeur = sf.largeur;
					hauteur = sf.hauteur;
					nom = sf.nom;
					img = sf.img;
					
					fenetre fen = new fenetre(largeur, hauteur, img, nom);
					
					fen.setVisible(true);
				
				}
				else
				{
					System.err.println("Format de fichier non pris en compte");
				}
			}
		}
	}
}

/**
 * IL S'AGIT DU MODE D'EMPLOI DE VIEWER :
 * 
 * Pour l'utiliser :
 * 
		Ouvrir `le terminal`
		Compiler **Viewer.java** : javac `*.java`
		Executer :
			java Viewer `fichier_a_regarder`
 * 
 */
