/*
 * Deals two damage. At zero or below it clamps life to zero and ends the game lost; otherwise the
 * Rimbo flees.
 */
package interfaces;

import survivor.Rimbo;

public class MonstreAttaque implements Attaquant{
    @Override
    public void attaquerRimbo(Rimbo r){
        r.setVie(r.getVie() - 2);
        if(r.getVie() <= 0){
            r.setVie(0);
            r.finPartie(false);
        }else{
            r.fuir();
        }
    }
}
