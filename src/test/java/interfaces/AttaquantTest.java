/*
 * Applies each attack type directly to Rimbo on a fresh 15x15 island and checks the life and
 * position it leaves. The attacks that can drain the last life must open the loss dialog, and its
 * Oui must restore full life.
 */
package interfaces;

import static Graphics.Aide.*;
import static org.junit.jupiter.api.Assertions.*;

import Graphics.Ile;

import java.awt.Point;

import javax.swing.JDialog;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import survivor.Rimbo;

class AttaquantTest
{
    @AfterEach
    void fermer()
    {
        fermerTout();
    }

    @Test
    void pacifisteNeFaitRienEtUneZoneMortelleBlesseSansFaireFuir()
    {
        Ile ile = new Ile(15, 15);
        Rimbo rimbo = ile.getRimbo();
        Point depart = new Point(rimbo.getPosition());
        // The pacifist attack leaves life at 20, and the deadly-zone attack takes one life without
        // moving Rimbo.
        new PacifistAttaque().attaquerRimbo(rimbo);
        assertEquals(20, rimbo.getVie());
        new ZMAttaque().attaquerRimbo(rimbo);
        assertEquals(19, rimbo.getVie());
        assertEquals(depart, rimbo.getPosition());
    }

    @Test
    void lesCoupsQuiVidentLaViePerdentLaPartie() throws Exception
    {
        Ile ile = new Ile(15, 15);
        Rimbo rimbo = ile.getRimbo();
        // Each attack starts at 1 life. The dialog opens once life is used up, life stays at 0,
        // and Oui brings it back to 20.
        for (Attaquant attaque : new Attaquant[] {new ZMAttaque(), new MonstreAttaque()}) {
            rimbo.setVie(1);
            JDialog dialogue = attendreDialogue(() -> attaque.attaquerRimbo(rimbo));
            assertTrue(message(dialogue).startsWith("Vous avez perdu"));
            assertEquals(0, rimbo.getVie(), "la vie ne descend pas sous 0");
            repondreOui(dialogue);
            assertEquals(20, rimbo.getVie());
        }
    }
}
