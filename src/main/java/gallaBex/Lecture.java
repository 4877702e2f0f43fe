package gallaBex;

import java.io.File;
import java.util.Scanner;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

/**
 * Gère la lecture dans un fichier
 */
public class Lecture {
    // Scanner pour la lecture
    Scanner scnr;
    // Pattern pour tester l'ignorance de la ligne
    Pattern p;
    // ligne lue
    String ligne;
    // Tokenizer pour la ligne
    StringTokenizer st;

    public Lecture(String fileName) {
        try {
            File file = new File(fileName);
            scnr = new Scanner(file);
        } catch (Exception e) {
            System.out.println(e);
            System.exit(0);
        }
        p = Pattern.compile("#.*");
        ligne = null;
    }

    /**
     * Trouve la prochaine ligne a parser
     * 
     * @return la ligne si elle existe, null sinon
     */
    String FindLigne() {
        boolean t = false;
        String l = null;
        while (scnr.hasNext() && t == false) {
            l = scnr.nextLine();
            if (!p.matcher(l).matches()) {
                t = true;
            }
        }
        if (t == false) {
            return null;
        } else {
            return l;
        }
    }

    /**
     * Recupere un token = mot sur une ligne
     * 
     * @return le token ou null si aucun token ne reste
     */
    public String Token() {
        if (ligne == null) {
            ligne = FindLigne();
            if (ligne == null) {
                return null;
            }
            st = new StringTokenizer(ligne);
        }
        if (!st.hasMoreTokens()) {
            ligne = null;
            return Token();
        }
        return st.nextToken();
    }

    /**
     * Ferme le lecteur
     */
    public void Close() {
        scnr.close();
    }
}
