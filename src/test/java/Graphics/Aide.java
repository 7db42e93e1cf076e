package Graphics;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import survivor.Predateur;

/*
aides des tests : les composants d'une fenetre, des cases choisies sur la carte tiree au hasard,
et les boites de fin de partie
 */
public final class Aide
{
    public static Component chercher(Container parent, Predicate<Component> condition)
    {
        for (Component c : parent.getComponents()) {
            Component trouve = condition.test(c) ? c : c instanceof Container ? chercher((Container) c, condition) : null;
            if (trouve != null) {
                return trouve;
            }
        }
        return null;
    }

    public static <T> T chercher(Container parent, Class<T> type)
    {
        return type.cast(chercher(parent, type::isInstance));
    }

    public static AbstractButton bouton(Container parent, String texte)
    {
        return (AbstractButton) chercher(parent, c -> c instanceof AbstractButton && texte.equals(((AbstractButton) c).getText()));
    }

    // le label de vie est a cote de "Point de vie : "
    public static JLabel labelVie(Container fenetre)
    {
        return (JLabel) chercher(fenetre, c -> c instanceof JLabel && "Point de vie : ".equals(((JLabel) c).getText())).getParent().getComponent(1);
    }

    // dans la grille, ni zone mortelle ni zone d'extraction
    public static boolean passage(Ile ile, int x, int y)
    {
        Point max = ile.getNbMaxCase();
        return x >= 0 && y >= 0 && x < max.x && y < max.y && !ile.isZMzone(x, y) && !ile.getPosZE().equals(new Point(x, y));
    }

    // une case de passage dont les voisines ne sont pas l'extraction et dont une voisine est un passage : Rimbo peut y fuir
    public static boolean refuge(Ile ile, int x, int y)
    {
        return passage(ile, x, y) && new Point(x, y).distance(ile.getPosZE()) > 1
                && (passage(ile, x - 1, y) || passage(ile, x + 1, y) || passage(ile, x, y - 1) || passage(ile, x, y + 1));
    }

    // la premiere case qui remplit la condition, sur une nouvelle carte tant qu'il n'y en a pas
    public static Point trouverCase(Ile ile, BiPredicate<Integer, Integer> condition)
    {
        while (true) {
            Point max = ile.getNbMaxCase();
            for (int y = 0; y < max.y; y++) {
                for (int x = 0; x < max.x; x++) {
                    if (condition.test(x, y)) {
                        return new Point(x, y);
                    }
                }
            }
            ile.effacerMap();
            ile.generateMap(false);
        }
    }

    // Rimbo sur la case, les predateurs dans le coin le plus loin de lui
    public static void placer(Ile ile, Point case_rimbo)
    {
        ile.getRimbo().setPosition(case_rimbo.x, case_rimbo.y);
        Point max = ile.getNbMaxCase();
        for (Predateur predateur : ile.getPredateur()) {
            predateur.setPosition(case_rimbo.x < max.x / 2 ? max.x - 1 : 0, case_rimbo.y < max.y / 2 ? max.y - 1 : 0);
        }
    }

    public static void edt(Runnable action) throws Exception
    {
        SwingUtilities.invokeAndWait(action);
    }

    // joue le coup sur l'EDT et attend la boite de fin de partie qu'il ouvre
    public static JDialog attendreDialogue(Runnable coup) throws Exception
    {
        SwingUtilities.invokeLater(coup);
        for (int essai = 0; essai < 200; essai++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    return (JDialog) w;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("aucune boite de dialogue");
    }

    public static String message(JDialog dialogue)
    {
        return chercher(dialogue, JOptionPane.class).getMessage().toString();
    }

    // repond Oui et attend la fin du coup
    public static void repondreOui(JDialog dialogue) throws Exception
    {
        edt(() -> bouton(dialogue, UIManager.getString("OptionPane.yesButtonText")).doClick());
        edt(() -> { });
    }

    public static void fermerTout()
    {
        for (Window w : Window.getWindows()) {
            if (w.isShowing()) {
                w.dispose();
            }
        }
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        for (AWTEventListener ecouteur : toolkit.getAWTEventListeners(AWTEvent.KEY_EVENT_MASK)) {
            toolkit.removeAWTEventListener(ecouteur);
        }
    }
}
