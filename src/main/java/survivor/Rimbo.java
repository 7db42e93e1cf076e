/*
 * Represents the player's character, with a live position, 20 starting life points and an optional
 * life label. seDelacer moves it one square and marks the target square visible. If that square is
 * a deadly zone, it steps back and takes the zone's attack. Reaching the evacuation zone ends the
 * game; otherwise the move may hand the turn to the predators. fuir picks a random in-grid
 * neighbour that isZMzone rejects, and attaque applies its own strategy to itself.
 */
package survivor;

import Graphics.Ile;

import interfaces.Attaquant;
import interfaces.RimboAttaque;

import java.awt.Point;
import java.util.Random;

import javax.swing.JLabel;

public class Rimbo {

    private final Point position;
    private final Ile ile;
    /**
     * Applied to this Rimbo by attaque(): one damage, then a flight or the end of the game.
     */
    protected Attaquant attaque = new RimboAttaque();
    /**
     * This may stay null, in which case setVie updates only the number.
     */
    private JLabel vieRimbo;
    private int ptVie = 20;

    public Rimbo(int x, int y, Ile ile) {
        this.ile = ile;
        position = new Point(x, y);
    }

    public void setPosition(int x, int y) {
        position.x = x;
        position.y = y;
    }

    public void setJLabelVie(JLabel vie) {
        vieRimbo = vie;
    }
    
    /**
     * Uses the same Manhattan distance test as Predateur.voirCase.
     */
    public boolean voirCase(Point Case, int nbCase){
        boolean voir;
        
        int direction_x = this.position.x-Case.x;
        int direction_y = this.position.y-Case.y;
        
        if(direction_x < 0){
            direction_x = -direction_x;
        }
        
        if(direction_y < 0){
            direction_y = -direction_y;
        }
        
        if(direction_y+direction_x <= nbCase){
            voir = true;
        }else{
            voir = false;
        }
        
        return voir;
    }
    
    /**
     * Draws random directions until one stays on the grid and isZMzone returns false. An off-grid
     * draw leaves the flag true, so the loop tries again.
     */
    public void fuir(){
        Random r = new Random();
        Boolean directionTrouver = true;
        Point case_map = ile.getNbMaxCase();
        int direction = 0;
        while(directionTrouver){
            direction = r.nextInt(4);
            if(direction == 0){
                if(position.x > 0){
                    directionTrouver = ile.isZMzone(position.x - 1,position.y);
                }
            }else if(direction == 1){
                if(position.y > 0){
                    directionTrouver = ile.isZMzone(position.x,position.y - 1);
                }
            }else if(direction == 2){
                 if(position.x < case_map.x-1){
                    directionTrouver = ile.isZMzone(position.x + 1,position.y);
                }
            }else{
                if(position.y < case_map.y-1){
                    directionTrouver = ile.isZMzone(position.x,position.y + 1);
                }
            }
        }
        // Passing false stops a flight from starting another predator turn, which would re-enter
        // IA while it is still looping over the predators.
        seDelacer(direction,false);
    }

    public void seDelacer(int direction, boolean creatureJouera) {

        Point case_map = ile.getNbMaxCase();
        Point anciennePosition = new Point(position);
        // No move happens once the Rimbo stands on the evacuation zone or has no life left.
        Point position_ZE = ile.getPosZE();

        // si le Rimbo n'est pas sur la Zone d'evacuation et est encore en vie
        if ((position_ZE.x != position.x || position_ZE.y != position.y) && ptVie > 0) {
            // Codes are 0 left, 1 up, 2 right and 3 down. An off-grid direction leaves the
            // position unchanged, but visibility and the predator turn below still run.
            if (direction == 0) {
                if (position.x > 0) {
                    position.x--;
                    // The square is marked visible before the deadly-zone test, so a refused
                    // deadly zone stays marked.
                    ile.getZone(position).setVisible(1);
                    ile.resizeOneImg(anciennePosition);
                    ile.resizeOneImg(position);
                    // A step onto a deadly zone is undone: anciennePosition now names the zone,
                    // the Rimbo returns one square and the zone's attack is applied. For example,
                    // going left from (3,2) onto deadly (2,2) ends back at (3,2).
                    if(ile.isZM(position)){
                        anciennePosition = new Point(position);
                        position.x++;
                        ile.getZone(anciennePosition).attaquer(this);
                        ile.resizeOneImg(anciennePosition);
                        ile.resizeOneImg(position);
                    }
                }
            } else if (direction == 1) {
                if (position.y > 0) {
                    position.y--;
                    ile.getZone(position).setVisible(1);
                    ile.resizeOneImg(anciennePosition);
                    ile.resizeOneImg(position);
                    if(ile.isZM(position)){
                        anciennePosition = new Point(position);
                        position.y++;
                        ile.getZone(anciennePosition).attaquer(this);
                        ile.resizeOneImg(anciennePosition);
                        ile.resizeOneImg(position);
                    }
                }
            } else if (direction == 2) {
                if (position.x < case_map.x - 1) {
                    position.x++;
                    ile.getZone(position).setVisible(1);
                    ile.resizeOneImg(anciennePosition);
                    ile.resizeOneImg(position);
                    if(ile.isZM(position)){
                        anciennePosition = new Point(position);
                        position.x--;
                        ile.getZone(anciennePosition).attaquer(this);
                        ile.resizeOneImg(anciennePosition);
                        ile.resizeOneImg(position);
                    }
                }
            } else if (direction == 3) {
                if (position.y < case_map.y - 1) {
                    position.y++;
                    ile.getZone(position).setVisible(1);
                    ile.resizeOneImg(anciennePosition);
                    ile.resizeOneImg(position);
                    if(ile.isZM(position)){
                        anciennePosition = new Point(position);
                        position.y--;
                        ile.getZone(anciennePosition).attaquer(this);
                        ile.resizeOneImg(anciennePosition);
                        ile.resizeOneImg(position);
                    }
                }
            }
            // This runs after every accepted call, whether or not the Rimbo actually moved.
            ile.gestionVisibilite();
            // Reaching the evacuation zone wins before the predators get a turn.
            if (position_ZE.x == position.x && position_ZE.y == position.y) {
                ile.finDePartie(true);
            } else if(creatureJouera){
                ile.faireJouerPredateur();
            }
        }
    }

    public Point getPosition() {
        return position;
    }

    /**
     * Sets life without clamping it or ending the game; the attack strategies handle that.
     */
    public void setVie(int vie) {
        this.ptVie = vie;
        if (vieRimbo != null) {
            vieRimbo.setText(Integer.toString(vie));
        }
    }

    public int getVie() {
        return ptVie;
    }

    public void attaque() {
        attaque.attaquerRimbo(this);
    }

    /**
     * True means a win and false a loss; the flag is passed to the island unchanged.
     */
    public void finPartie(boolean gagnier) {
        ile.finDePartie(gagnier);
    }

}
