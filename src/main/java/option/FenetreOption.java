package option;

import Graphics.Ile;

import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Options window; validating clears the island and regenerates the map with the chosen difficulty
 * and grid size.
 */
public class FenetreOption extends JFrame {
    private final Ile ileDeJeux;

    private int difficulter;

    private final JPanel container = new JPanel(new GridLayout(4, 2));
    private final JLabel labelDif = new JLabel("Difficulter :");
    private final JComboBox comboDif = new JComboBox();

    private final JLabel labelCaseX = new JLabel("Nombre de case X :");
    private final JTextField champCaseX = new JTextField();

    private final JLabel labelCaseY = new JLabel("Nombre de case Y :");
    private final JTextField champCaseY = new JTextField();

    private final JButton annuler = new JButton("Annuler");

    private final JButton valider = new JButton("Valider");

    public FenetreOption(int difficulter, Ile ileDeJeux) {
        this.ileDeJeux = ileDeJeux;
        this.difficulter = difficulter;

        final JFrame fenetre = this;
        Point caseCarte = ileDeJeux.getNbMaxCase();

        // On ajoute les item a la combo box
        comboDif.addItem("Facile");
        comboDif.addItem("Normal");
        // Item order fixes the mapping: index 0..2 is difficulty 1..3, so difficulter must be
        // within 1..3 for the selection below.
        comboDif.addItem("Dificile");
        // la selection de la difficulter courant
        comboDif.setSelectedIndex(this.difficulter - 1);

        // on ajoute les valeurs actuel
        champCaseY.setText(Integer.toString(caseCarte.y));
        champCaseX.setText(Integer.toString(caseCarte.x));

        // les actions pour les boutton
        annuler.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ev) {
                // Cancel only hides the window; edited fields keep their text the next time it is
                // shown.
                fenetre.setVisible(false);
            }
        });

        valider.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ev) {
                ValiderChangement();
                fenetre.setVisible(false);
            }
        });

        // ajout des element
        container.add(labelDif);
        container.add(comboDif);

        container.add(labelCaseX);
        container.add(champCaseX);

        container.add(labelCaseY);
        container.add(champCaseY);

        container.add(annuler);
        container.add(valider);

        // affichage de la fenetre
        this.setResizable(false);
        this.setContentPane(container);
        this.setSize(300, 150);
    }
    
    public void ValiderChangement(){
        // la nouvelle taille est posee avant le calcul des predateurs et des zones mortelles
        // Integer.decode throws NumberFormatException on empty or non-numeric text, and reads
        // "0x10" as 16 and "010" as octal 8; it is read before the map is erased, so a bad entry
        // leaves the game as it was.
        int nbCaseX = Integer.decode(champCaseX.getText());
        int nbCaseY = Integer.decode(champCaseY.getText());
        ileDeJeux.effacerMap();
        difficulter = comboDif.getSelectedIndex()+1;

        ileDeJeux.setNbCase(nbCaseX, nbCaseY);
        ileDeJeux.setNbPredateur(this.getNbCreature());
        ileDeJeux.setNbZM(this.getNbZM());
        ileDeJeux.setDifficulter(difficulter);
        ileDeJeux.getIA().setMode(difficulter);
        ileDeJeux.generateMap(false);
        this.setVisible(false);
    }

    // calcule le nombre de monstre par dificulte
    public int getNbCreature() {
        Point nbCase = ileDeJeux.getNbMaxCase();
        int nbPredateur;
        if (difficulter == 1) {
            // Example on a 10x10 grid: 100/50 = 2 on easy, 100/20 = 5 on normal, 100/10 = 10 on
            // any other difficulty.
            nbPredateur = nbCase.x * nbCase.y / 50;
        } else if (difficulter == 2) {
            nbPredateur = nbCase.x * nbCase.y / 20;
        } else {
            nbPredateur = nbCase.x * nbCase.y / 10;
        }
        // Integer division reaches 0 on small grids (5x5 easy gives 25/50 = 0), so at least one
        // predator is kept.
        if (nbPredateur == 0) {
            nbPredateur = 1;
        }
        return nbPredateur;
    }

    // calcule le nombre de zone mortel
    public int getNbZM() {
        Point nbCase = ileDeJeux.getNbMaxCase();
        // Example on 10x10: 25 deadly zones, 33 on difficulty 3; at least one on tiny grids.
        int nbZoneMortel = nbCase.x * nbCase.y / 4;
        if (difficulter == 3) {
            nbZoneMortel = nbCase.x * nbCase.y / 3;
        }
        if (nbZoneMortel == 0) {
            nbZoneMortel = 1;
        }
        return nbZoneMortel;
    }
}
