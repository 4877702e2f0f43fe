import java.awt.Frame;
import java.awt.Robot;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;

/**
 * Lance Viewer sur args[1] puis le quitte comme l'utilisateur :
 * par Menu > Quitter si args[0] vaut "menu", par Ctrl+Q sinon
 */
public class QuitteViewer
{
	public static void main(String[] args) throws Exception
	{
		Viewer.main(new String[] { args[1] });
		JFrame fen = (JFrame) Frame.getFrames()[0];
		Robot robot = new Robot();
		robot.setAutoDelay(100);
		robot.waitForIdle();
		if (args[0].equals("menu"))
		{
			JMenu menu = fen.getJMenuBar().getMenu(0);
			if (menu.getText().equals("Menu") && menu.getItem(0).getText().equals("Quitter"))
				menu.getItem(0).doClick();
		}
		else
		{
			robot.keyPress(KeyEvent.VK_CONTROL);
			robot.keyPress(KeyEvent.VK_Q);
			robot.keyRelease(KeyEvent.VK_Q);
			robot.keyRelease(KeyEvent.VK_CONTROL);
		}
		Thread.sleep(5000);
		System.exit(1);
	}
}
