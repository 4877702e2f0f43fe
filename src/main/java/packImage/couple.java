package packImage;

/**
 * Cette classe est determinee par les coordonnees (x,y) d'un pixel
 */
public class couple {
	int x;
	int y;
	
	// CONSTRUCTEUR
	/**
	 * Construit un couple avec des coordonnees donnees
	 * @param x
	 * 			x contient la coordonnee en x d'un pixel
	 * @param y
	 * 			y contient la coordonnee en y d'un pixel
	 */
	public couple(int x, int y) 
	{
		this.x = x;
		this.y = y;
	}
	
	/**
	 * Transforme les coordonnees du couple en String
	 * @return Retourne "x y"
	 */
	public String toString()
	{
		return x + " " + y;
	}
}
