package packImage;

import java.awt.Color;
import java.awt.image.BufferedImage;

import gallaBex.Lecture;

/**
 * Cette classe contient qui assure la donnee de l'image et du nom du fichier
 * par le lecteur de fichier PPM / SF
 */
public class ImagePPM
{
/// VARIABLES D'APPARTENANCE //////////////////////////////////////////////

	public int largeur, hauteur, maxCouleur;
	public String nom;
	public BufferedImage img;
	
	/**
	 * Header values above maxX, maxY or maxC are rejected. Every pixel component must lie in
	 * minC..maxC.
	 */
	public static int maxX = 2000, maxY = 2000;	// Dimension max autorisee
	public static int minC = 0, maxC = 255;	// El. minimal /maximal des couleurs 

/// CONSTRUCTEUR //////////////////////////////////////////////////////////
	
	/** 
	 * Constructeur de la classe qui lit le fichier PPM
	 * et construit une image presentant cette image PPM
	 * grace a un BufferedImage nomme img.
	 * En cas de fichier corrompu, le programme s'arrete
	 * @param flux
	 * 			flux contient le tableau des caracteres du fichier a regarder
	 * @param nomdufichier
	 * 			nomdufichier contient le nom du fichier donne en argument du viewer
	 */
	public ImagePPM(Lecture flux, String nomdufichier)
	{
		String mot;
		int i = 0, n = 0, c = 0, j = 0, pixR = 0, pixV = 0, pixB = 0;
		
		nom = nomdufichier; //Nom du fichier
		
		//Recuperation et tests des caracteristiques du fichier
		mot = flux.Token();

		// A missing or non-integer header token ends the process with status 0, so the caller
		// never gets a partly built image.
		if (mot == null)
		{
			System.err.println("Fichier corrompu");
			System.exit(0);
		}
		
		try
		{
			n = Integer.parseInt(mot);
		}
		catch(Exception e)
		{
			System.err.println("Fichier corrompu");
			System.exit(0);
		}
		
		largeur = n;
		
		if (largeur > maxX)
		{
			System.err.println("Format non pris en compte (largeur trop grande)");
			System.exit(0);
		}
		
		mot = flux.Token();
		if (mot == null)
		{
			System.err.println("Fichier corrompu");
			System.exit(0);
		}
		
		try
		{
			 n = Integer.parseInt(mot);
		}
		catch(Exception e)
		{
			System.err.println("Fichier corrompu");
			System.exit(0);
		}
		
		hauteur = n;
		
		if (hauteur > maxY)
		{
			System.err.println("Format non pris en compte (hauteur trop grande)");
			System.exit(0);
		}
		
		mot = flux.Token();
		if (mot == null)
		{
			System.err.println("Fichier corrompu");
			System.exit(0);
		}
		
		try
		{
			 n = Integer.parseInt(mot);
		}
		catch(Exception e)
		{
			System.err.println("Fichier corrompu");
			System.exit(0);
		}
		
		maxCouleur = n;
		
		if (maxCouleur > maxC)
		{
			System.err.println("Format non pris en compte (trop de couleurs)");
			System.exit(0);
		}
		
		// The image is allocated only after width, height and max colour have all been read and
		// checked.
		img = new BufferedImage(largeur, hauteur, BufferedImage.TYPE_INT_RGB);
		
		//Lecture du fichier
		mot = flux.Token(); 
		int compteur = 0; //Nombre de valeurs lues
		
		while (mot != null)
		{
			// Values arrive in R, V, B order. For example, the 7th value (compteur 6) is the red
			// of the third pixel.
			i = compteur % 3; //i etant le cas actuel de pixel (R, V ou B)
			
			try
			{
				 n = Integer.parseInt(mot); //n prend la valeur donnee au pixel
			}
			catch(Exception e)
			{
				System.err.println("Fichier corrompu");
				System.exit(0);
			}
			
			// Components are checked against minC..maxC, not against the maxCouleur read from the
			// header.
			if ( (n > maxC) || (n < minC) )
			{
				System.err.println("Format non pris en compte (hauteur trop grande)");
				System.exit(0);
			}
			
			switch (i)
			{
				case 0: //Arrive en deb de R
					pixR = n % 256;
					break;
					
				case 1: //Arrive en deb de V
					pixV = n % 256;
					break;
					
				default: //Arrive en deb de B et donc trace le pixel
					pixB = n % 256;
					
					// Pixels fill row by row. With largeur 4, pixel index j=9 lands at x=1, y=2.
					i = j % largeur; //Le module des x
					c = j / largeur; //Le quotient des y
					
					// Couleur r ainsi creee
					img.setRGB(i, c, new Color(pixR,pixV,pixB).getRGB());
					j++;
					break;
			}
			
			mot = flux.Token();
			compteur++;
			
			// Reading stops once a value remains after all the pixels the header allows.
			if (j == largeur * hauteur && mot != null)
			{
				System.err.println("Fichier corrompu");
				System.exit(0);
			}
		}
		
		// The value count must be a multiple of 3. Fewer than largeur*hauteur pixels is accepted,
		// and the rest keep the image's initial black.
		if (compteur % 3 != 0)
		{
			System.err.println("Fichier corrompu");
			System.exit(0);
		}
		
		//Fermeture du flux
		flux.Close();
	}
}
