package oblaBex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * Cette classe concerne l'affichage de la fenetre utilisee pour le viewer
 */
@SuppressWarnings("serial")
public class fenetre extends JFrame
{
/// CONSTRUCTEUR /////////////////////////////////////////////////////////////

	/**
	 * Ce constructeur prend en entree la largeur et la hauteur, l'image (img) et le nom du fichier a afficher dans le viewer
	 * et lance la configuration de la fenêtre utilisee pour le viewer
	 * @param largeur
	 * 			largeur est la largeur de l'image du fichier a regarder
	 * @param hauteur
	 * 			hauteur est la hauteur de l'image du fichier a regarder
	 * @param img
	 * 			img est l'image du fichier a regarder
	 * @param nom
	 * 			nom est le nom du fichier a regarder
	 */
	public fenetre(int largeur, int hauteur, BufferedImage img, String nom)
	{
		//Taille de la fenetre
		setPreferredSize(new Dimension(largeur+200,hauteur+200));
		// The frame is 200 pixels wider and taller than the image. For example, a 300x200 image
		// gets a 500x400 frame, leaving room for the name row and menu bar.
		setBackground(Color.gray);
		setSize(this.getPreferredSize());
		
		//Nom de la fenetre
		setTitle("Viewer");
		
		//Layout de la fenetre
		setLayout(new FlowLayout(FlowLayout.CENTER));
		
		//Affichage du nom du fichier
		JPanel texte = new JPanel(new FlowLayout());
		// The name row is transparent so the frame background shows through. Its full width makes
		// FlowLayout put the image panel on the next line.
		texte.setOpaque(false);
		texte.setPreferredSize(new Dimension(largeur+200,30));
		texte.setSize(getPreferredSize());
		
		texte.add(new JLabel(nom));
		add(texte);
		
		//Creation du dessin
		dessin d = new dessin(largeur,hauteur,img);
		d.setBackground(Color.white);
		add(d);
		
		//Action pour fermer le viewer
		ActionListener fermer = new ActionListener()
		{
			// Quitting ends the whole process, the same as closing the window.
			public void actionPerformed(ActionEvent e)
			{
				System.exit(0);
			}
		};
		
		// Closing the window terminates the JVM rather than just hiding the frame.
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		
		//Creation de la barre de menu
		JMenuBar jmb = new JMenuBar();
		this.setJMenuBar(jmb);
		
		JMenu jm = new JMenu();
		jm.setText("Menu");
		jm.setMnemonic('M');
		jmb.add(jm);
		
		JMenuItem quitter = new JMenuItem();
		quitter.setText("Quitter");
		quitter.setMnemonic('Q');
		// Ctrl+Q fires Quitter on key release (the true argument), on top of the Q mnemonic inside
		// the open menu.
		quitter.setAccelerator(KeyStroke.getKeyStroke('Q',InputEvent.CTRL_MASK,true));
		quitter.setEnabled(true);
		jm.add(quitter);
		quitter.addActionListener(fermer);
	}
}
