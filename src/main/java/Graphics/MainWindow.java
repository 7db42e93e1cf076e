/*
 * Builds the main window: the 15 by 15 Ile board fills the centre, and a right-hand panel shows
 * the player's life points and an option button above a grid of four arrow buttons. Each arrow
 * calls Rimbo.seDelacer with a direction code. Key events from the whole application go to a
 * GestionClavier bound to the same player, and a resize listener is attached to the board.
 * Everything is assembled before setVisible(true) at the end.
 */
package Graphics;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import option.FenetreOption;

import survivor.GestionClavier;

public class MainWindow extends JFrame
{

    public MainWindow()
    {
        this.setTitle("Survivor");
        this.setSize(new Dimension(800, 400));
        JPanel fond = new JPanel(new BorderLayout());

        // Final because the anonymous button listeners read it.
        final Ile carte;
        carte = new Ile(15, 15);

        Event Evenement_redimentionement = new Event(carte);
        // Attached to the board itself, so it receives the board's own size changes rather than
        // the frame's.
        carte.addComponentListener(Evenement_redimentionement);

        JPanel panneau_droite = new JPanel(new BorderLayout());

        JPanel panneau_vie = new JPanel(new GridLayout(1, 2));

        JLabel texte_vie = new JLabel("Point de vie : ");
        texte_vie.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel vie = new JLabel(String.valueOf(carte.getRimbo().getVie()));
        vie.setHorizontalAlignment(SwingConstants.CENTER);
        vie.setBorder(BorderFactory.createLineBorder(Color.black));
        // Passes the label to the player; its first text was read from getVie just above.
        carte.getRimbo().setJLabelVie(vie);

        panneau_vie.add(texte_vie);
        panneau_vie.add(vie);

        JPanel panneau_commande = new JPanel(new GridLayout(2, 3));

        panneau_commande.setSize(100, 100);

        // directions : 0 = gauche, 1 = haut, 2 = droite, 3 = bas
        JButton haut = new JButton("↑");
        haut.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent ev)
            {
                carte.getRimbo().seDelacer(1, true);
            }
        });
        JButton bas = new JButton("↓");
        bas.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent ev)
            {
                carte.getRimbo().seDelacer(3, true);
            }
        });
        JButton guauche = new JButton("←");
        guauche.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent ev)
            {
                carte.getRimbo().seDelacer(0, true);
            }
        });
        JButton droite = new JButton("→");
        droite.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent ev)
            {
                carte.getRimbo().seDelacer(2, true);
            }
        });
        // Built once and reused: each click on option shows the same window again.
        final FenetreOption fenetreOption = new FenetreOption(2,carte);
        JButton option = new JButton("option");
        option.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent ev)
            {
                fenetreOption.setVisible(true);
            }
        });

        // Six cells are filled row by row: blank, up, blank, then left, down, right, which lays
        // the arrows out as an inverted T.
        panneau_commande.add(new JLabel());
        panneau_commande.add(haut);
        panneau_commande.add(new JLabel());

        panneau_commande.add(guauche);
        panneau_commande.add(bas);
        panneau_commande.add(droite);

        GridLayout layout_vie_option = new GridLayout(2, 1);
        JPanel panneau_vie_option = new JPanel(layout_vie_option);
        panneau_vie_option.add(panneau_vie);
        panneau_vie_option.add(option);
        // Set on the layout object the panel already uses, so the gap applies even though it is
        // set after the adds.
        layout_vie_option.setVgap(10);
        panneau_droite.add(panneau_vie_option, BorderLayout.PAGE_START);
        panneau_droite.add(panneau_commande, BorderLayout.PAGE_END);

        fond.add(carte, BorderLayout.CENTER);

        fond.add(panneau_droite, BorderLayout.LINE_END);

        this.setContentPane(fond);

        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // Registered with the Toolkit rather than a component, so key events reach the handler
        // whatever has the focus. getRimbo is read once here, so the handler stays bound to that
        // object, which generateMap(false) keeps.
        Toolkit.getDefaultToolkit().addAWTEventListener(new GestionClavier(carte.getRimbo()), AWTEvent.KEY_EVENT_MASK);

        this.setVisible(true);
    }

}
