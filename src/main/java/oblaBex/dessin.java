package oblaBex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Cette classe concerne la donnee de l'image a afficher
 */
@SuppressWarnings("serial")
public class dessin extends JPanel
{
/// VARIABLES D'APPLICATION ////////////////////////////////////////////////

	BufferedImage bp;
	
/// CONSTRUCTEUR ///////////////////////////////////////////////////////////

	/**
	 * Construit le panneau d'affichage de l'image
	 * @param largeur
	 * 			largeur contient la largeur de l'image du fichier a regarder
	 * @param hauteur
	 * 			hauteur contient la hauteur de l'image du fichier a regarder
	 * @param bp
	 * 			bp est l'image a afficher
	 */
	dessin(int largeur, int hauteur, BufferedImage bp)
	{
		this.bp = bp;
		
		//Definit le fond
		setBackground(Color.white);
		
		//Definit la taille
		setPreferredSize(new Dimension(largeur, hauteur));
		// Applying the preferred size at once gives the panel the image's dimensions before any
		// layout pass.
		setSize(getPreferredSize());
	}

/// FONCTION D'AFFICHAGE //////////////////////////////////////////////////

	public void paint(Graphics g)
	{
		// The parent paint fills the white background first. The image is then drawn unscaled at
		// the top-left corner with no filter.
		super.paint(g);
		
		//Affiche l'image bp
		((Graphics2D)g).drawImage(bp, null, 0, 0);
	}
}
