import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oblaBex.dessin;
import oblaBex.fenetre;

/**
 * Teste le viewer tel que le lance java Viewer (il faut un affichage, xvfb-run -a sans ecran)
 */
public class ViewerTest
{
	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();
	
	fenetre fen;
	
	@After
	public void ferme()
	{
		if (fen != null)
			fen.dispose();
	}
	
	/**
	 * Ecrit un fichier temporaire et rend son chemin
	 */
	String fichier(String contenu) throws Exception
	{
		File f = dossier.newFile();
		Files.write(f.toPath(), contenu.getBytes(StandardCharsets.US_ASCII));
		return f.getPath();
	}
	
	/**
	 * Cherche dans c le premier composant de la classe donnee
	 */
	static <T> T cherche(Container c, Class<T> classe)
	{
		for (Component fils : c.getComponents())
		{
			if (classe.isInstance(fils))
				return classe.cast(fils);
			if (fils instanceof Container)
			{
				T t = cherche((Container) fils, classe);
				if (t != null)
					return t;
			}
		}
		return null;
	}
	
	/**
	 * Lance Viewer sur le fichier et rend ce que dessine la fenetre ouverte
	 */
	BufferedImage affiche(String chemin) throws Exception
	{
		Viewer.main(new String[] { chemin });
		for (Frame f : Frame.getFrames())
			if (f instanceof fenetre && f.isVisible())
				fen = (fenetre) f;
		assertEquals("Viewer", fen.getTitle());
		assertEquals(chemin, cherche(fen.getContentPane(), JLabel.class).getText());
		
		dessin d = cherche(fen.getContentPane(), dessin.class);
		BufferedImage rendu = new BufferedImage(d.getWidth(), d.getHeight(), BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> d.paint(rendu.getGraphics()));
		return rendu;
	}
	
	/**
	 * Verifie que chaque pixel du rendu a la couleur attendue (0xRRVVBB, ligne par ligne)
	 */
	static void verifie(BufferedImage rendu, int largeur, int... couleurs)
	{
		assertEquals(largeur, rendu.getWidth());
		assertEquals(couleurs.length / largeur, rendu.getHeight());
		for (int k = 0; k < couleurs.length; k++)
			assertEquals("pixel " + k, couleurs[k], rendu.getRGB(k % largeur, k / largeur) & 0xFFFFFF);
	}
	
	@Test
	public void afficheUnPPM() throws Exception
	{
		String chemin = fichier("P3\n# commentaire\n3 2\n255\n255 0 0 0 255 0 0 0 255\n1 2 3 4 5 6 7 8 9\n");
		verifie(affiche(chemin), 3, 0xFF0000, 0x00FF00, 0x0000FF, 0x010203, 0x040506, 0x070809);
	}
	
	@Test
	public void afficheUnSF() throws Exception
	{
		String chemin = fichier("SF\n3\n2\n255\n10 20 30 0 0 2 1\n\n40 50 60 2 1\n");
		verifie(affiche(chemin), 3, 0x0A141E, 0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0x28323C);
	}
	
	/**
	 * Lance java dans un autre processus et rend ce qu'il ecrit sur stderr, une fois qu'il a fini avec le statut 0
	 */
	static String lance(String... args) throws Exception
	{
		String[] commande = new String[args.length + 3];
		commande[0] = System.getProperty("java.home") + "/bin/java";
		commande[1] = "-cp";
		commande[2] = System.getProperty("java.class.path");
		System.arraycopy(args, 0, commande, 3, args.length);
		Process p = new ProcessBuilder(commande).start();
		if (!p.waitFor(30, TimeUnit.SECONDS))
		{
			p.destroyForcibly();
			fail("le processus ne s'est pas arrete");
		}
		assertEquals(0, p.exitValue());
		return new String(p.getErrorStream().readAllBytes(), StandardCharsets.UTF_8).trim();
	}
	
	@Test
	public void quitterEtCtrlQFinissentLeProgramme() throws Exception
	{
		String chemin = fichier("P3\n1 1\n255\n1 2 3\n");
		lance("QuitteViewer", "menu", chemin);
		lance("QuitteViewer", "ctrl", chemin);
	}
	
	/**
	 * Sans affichage (headless), toute fenetre ouverte ferait echouer le processus
	 */
	String refuse(String contenu) throws Exception
	{
		return lance("-Djava.awt.headless=true", "Viewer", fichier(contenu));
	}
	
	@Test
	public void entreesInvalides() throws Exception
	{
		assertEquals("Usage : java Viewer image", lance("-Djava.awt.headless=true", "Viewer"));
		assertEquals("Format de fichier non pris en compte", refuse("P6\n1 1\n255\n0 0 0\n"));
		assertEquals("Fichier corrompu", refuse(""));
		assertEquals("Fichier corrompu", refuse("P3\nx 1\n255\n0 0 0\n"));
		assertEquals("Fichier corrompu", refuse("SF\n1\nx\n255\n0 0 0 0 0\n"));
		assertEquals("Fichier corrompu : il contient du blanc !", refuse("SF\n2\n2\n255\n255 255 255 0 0\n"));
		assertEquals("Fichier corrompu", refuse("SF\n2\n2\n255\n256 0 0 0 0\n"));
		assertEquals("Fichier corrompu", refuse("SF\n2\n2\n255\n1 2 3 2 0\n"));
		assertTrue(refuse("P3\n1 1\n255\n256 0 0\n").startsWith("Format non pris en compte"));
		// Trois pixels pour une image 2x1
		assertEquals("Fichier corrompu", refuse("P3\n2 1\n255\n1 2 3 4 5 6 7 8 9\n"));
	}
}
