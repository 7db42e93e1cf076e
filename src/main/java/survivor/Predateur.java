/*
 * A predator on the grid with a live Point, a freeze counter and a fixed monster attack strategy.
 * IA drives it. seDeplacer moves one square or spends a frozen turn, voirCase measures Manhattan
 * distance, and attaque applies two damage to the Rimbo. Each move redraws both the vacated square
 * and the new square on the island.
 */
package survivor;

import Graphics.Ile;

import interfaces.Attaquant;
import interfaces.MonstreAttaque;

import java.awt.Point;
import java.util.Random;

public class Predateur {

    /**
     * getPosition returns this object itself, so callers share and see later moves.
     */
    private final Point position;
    private final Ile ile;
    /**
     * Counts the seDeplacer calls still to be skipped; 0 means the predator is free to move.
     */
    private int blocage;
    private final Attaquant attaque = new MonstreAttaque();

    public Predateur(int x, int y, Ile ile) {
        this.ile = ile;

        position = new Point(x, y);
        blocage = 0;
    }
    
    public Point getPosition(){
        return this.position;
    }
    
    public void setPosition(int x, int y){
        this.position.x = x;
        this.position.y = y;
    }
    
    public void setBlocage(int tour){
        blocage = tour;
    }

    public void seDeplacer(int direction) {
        // A frozen call only counts down, so setBlocage(3) skips the next three moves.
        if(blocage != 0){
            blocage--;
            return;
        }
        Random r = new Random();
        int i = 0;

        // A copy is taken before moving so the vacated square can be redrawn.
        Point anciennePosition = new Point(position);

        // Loops until a move stays inside the grid. Direction is reset to -1 after each try, so a
        // forced direction that is blocked falls back to random choices. Codes are 0 left, 1 up, 2
        // right and 3 down.
        while (i != 1) {
            // sans direction imposee ou possible, je choisis une direction aleatoire
            if (direction == -1) {
                direction = r.nextInt(4);
            }
            if (direction == 0) {
                if (position.x > 0) {
                    i = 1;
                    position.x--;
                    ile.resizeOneImg(anciennePosition);
                    ile.resizeOneImg(position);
                }
            } else if (direction == 1) {
                if (position.y > 0) {
                    i = 1;
                    position.y--;
                    ile.resizeOneImg(anciennePosition);
                    ile.resizeOneImg(position);
                }
            } else if (direction == 2) {
                if (position.x < ile.getNbMaxCase().x - 1) {
                    i = 1;
                    position.x++;
                    ile.resizeOneImg(anciennePosition);
                    ile.resizeOneImg(position);
                }
            } else if (direction == 3) {
                if (position.y < ile.getNbMaxCase().y - 1) {
                    i = 1;
                    position.y++;
                    ile.resizeOneImg(anciennePosition);
                    ile.resizeOneImg(position);
                }
            }
            direction = -1;
        }
    }
    
    /**
     * Tests Manhattan distance against nbCase. For example, (2,5) to (4,4) is 2+1=3 apart, so it
     * is seen only when nbCase is 3 or more.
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
    
    public void attaque(Rimbo r){
        attaque.attaquerRimbo(r);
    }
}
