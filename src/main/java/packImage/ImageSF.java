package packImage;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Scanner;
import java.util.StringTokenizer;

/**
 * Cette classe contient qui assure la donnee de l'image et du nom du fichier
 * par le lecteur de fichier SF / PPM
 */
public class ImageSF
{
/// VARIABLES D'APPARTENANCE //////////////////////////////////////////////

	public int largeur, hauteur, maxCouleur; //Largeur et hauteur de l'image
	public String nom; //Nom du fichier
	public BufferedImage img;
	
	public static int maxX = 2000, maxY = 2000;
	public static int minC = 0, maxC = 255;

/// CONSTRUCTEUR //////////////////////////////////////////////////////////
	
	/**
	 * Lit le fichier SF donne et construit l'image correspondante
	 * En cas de fichier corrompu ou de fichier inexistant, le programme s'arrete
	 * @param nomdufichier
	 * 			nomdufichier contient le nom du fichier donne en argument du viewer
	 */
	public ImageSF(String nomdufichier)
	{
		int R = 0, V = 0, B = 0;
		String mot = null;
		int n = 0, j = 0;
		
		this.nom = nomdufichier; //Nom du fichier
		
		Scanner flux = null;
		
		//Ouverture du fichier
		try
		{
			File f = new File(nomdufichier);
			// If the file cannot be opened, the exception is printed on standard output and the
			// process exits.
			flux = new Scanner(f);
		}
		catch(Exception e)
		{
			System.out.println(e);
			System.exit(0);
		}
		
		//Recuperation et tests des caracteristiques du fichier
		flux.nextLine();
		
		// The first line, the "SF" tag, is skipped unread. Width, height and max colour must each
		// fill a whole line.
		if (flux.hasNext())
			mot = flux.nextLine();
		else
		{
			System.err.println("Fichier corrompu");
			System.exit(0);
		}
	
		try
		{
			// The whole line must be the integer, so extra text or spaces on it count as
			// corruption.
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
		
		if (flux.hasNext())
			mot = flux.nextLine();
		else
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
		
		if (flux.hasNext())
			mot = flux.nextLine();
		else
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
		
		//Lecture du fichier : initialement tout blanc
		img = new BufferedImage(largeur, hauteur, BufferedImage.TYPE_INT_RGB);
		
		int x = 0, y = 0;
		
		// Every pixel starts white, so pixels not listed in the file stay white.
		for (int W  = 0; W  < largeur; W++)
		{
			for (int H  = 0; H  < hauteur; H ++)
			{
				img.setRGB(W, H, Color.white.getRGB());
			}
		}
		
		// Each remaining line is "R V B x1 y1 x2 y2 ...", one colour followed by coordinate pairs.
		// For example, "255 0 0 3 4 5 6" paints (3,4) and (5,6) red.
		while (flux.hasNext())
		{
			mot = flux.nextLine();
			StringTokenizer coord = new StringTokenizer(mot);
			
			// A blank line between colour lines is skipped.
			if (!coord.hasMoreTokens())
				continue;
			
			mot = coord.nextToken();
			
			try
			{
				R = Integer.parseInt(mot);
			}
			catch(Exception e)
			{
				System.err.println("Fichier corrompu");
				System.exit(0);
			}
					
			if (coord.hasMoreTokens())
			{
				mot = coord.nextToken();
			}
			else
			{
				System.err.println("Fichier corrompu");
				System.exit(0);
			}
					
			try
			{
				V = Integer.parseInt(mot);
			}
			catch(Exception e)
			{
				System.err.println("Fichier corrompu");
				System.exit(0);
			}
					
			if (coord.hasMoreTokens())
			{
				mot = coord.nextToken();
			}
			else
			{
				System.err.println("Fichier corrompu");
				System.exit(0);
			}
					
			try
			{
				B = Integer.parseInt(mot);
			}
			catch(Exception e)
			{
				System.err.println("Fichier corrompu");
				System.exit(0);
			}
			
			// Each component must lie in minC..maxC.
			if (R < minC || R > maxC || V < minC || V > maxC || B < minC || B > maxC)
			{
				System.err.println("Fichier corrompu");
				System.exit(0);
			}
					
			// A colour must be followed by at least one coordinate pair.
			if (!coord.hasMoreTokens())
			{
				System.err.println("Fichier corrompu");
				System.exit(0);
			}
					
			while (coord.hasMoreTokens())
			{	
				mot = coord.nextToken();
				
				try
				{
					x = Integer.parseInt(mot);
				}
				catch(Exception e)
				{
					System.err.println("Fichier corrompu");
					System.exit(0);
				}
				
				// An x with no matching y is rejected.
				if (coord.hasMoreTokens())
					mot = coord.nextToken();
				else
				{
					System.err.println("Fichier corrompu");
					System.exit(0);
				}
				
				try
				{
					y = Integer.parseInt(mot);
				}
				catch(Exception e)
				{
					System.err.println("Fichier corrompu");
					System.exit(0);
				}
				
				// Pure white is refused because it is the background colour.
				if (R == 255 && V == 255 && B == 255) // Si fichier pas correct
				{
					System.err.println("Fichier corrompu : il contient du blanc !");
					System.exit(0);
				}
					
				// A coordinate outside the image is refused.
				if (x < 0 || x >= largeur || y < 0 || y >= hauteur)
				{
					System.err.println("Fichier corrompu");
					System.exit(0);
				}
				
				// A later line overwrites an earlier one at the same coordinate.
				img.setRGB(x, y, new Color(R,V,B).getRGB());
					
				//Ajout du pixel colore
				j++;
			}
		}
		
		// j counts every pair, repeats included, and it is checked only after all lines are read.
		if (j > largeur * hauteur)
		{
			System.err.println("Fichier corrompu");
			System.exit(0);
		}
		
		//Fermeture du flux
		flux.close();
	}
}
