package packImage;

import java.util.ArrayList;

/**
 * Cette classe est determinee par une couleur (RVB) et un ensemble de pixels stockes dans une liste
 */
public class cellColor {
	public int R;
	public int V;
	public int B;
	
	/**
	 * Coordinates are kept in insertion order, and duplicates are kept.
	 */
	ArrayList<couple> pixel;
	
	// CONSTRUCTEUR
	/**
	 * Construit une cellColor avec une couleur donnee
	 * @param r
	 * 			r contient la intensite du rouge
	 * @param v
	 * 			v contient la intensite du vert
	 * @param b
	 * 			b contient la intensite du bleu
	 */
	public cellColor(int r, int v, int b) 
	{
		R = r;
		V = v;
		B = b;
		pixel = new ArrayList<couple>();
		
	}
	
	/**
	 * Transforme une couleur et les coordonnees d'un ensemble de pixels d'une cellColor en String
	 * @return Retourne une String associe
	 */
	public String toString()
	{
		// Gives "R V B" followed by each pixel's text, separated by spaces. For example, colour 10
		// 20 30 with no pixels gives "10 20 30".
		String chaine = R + " " + V + " " + B;
		
		for (couple p : pixel)
		{
			chaine = chaine + " " + p;
		}
		return chaine;
	}
	
	/**
	 * Ajoute un pixel de cordonnees (x,y) a l'objet cellColor
	 * @param x
	 * 			x contient la coordonnee en x d'un pixel
	 * @param y
	 * 			y contient la coordonnee en y d'un pixel
	 */
	public void add(int x, int y) 
	{
		// No bounds or duplicate check is made here.
		pixel.add(new couple(x,y));
	}
}
