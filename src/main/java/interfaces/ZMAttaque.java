/*
 * Deals one damage and ends the game lost only when life lands exactly on zero.
 */
package interfaces;

import survivor.Rimbo;

public class ZMAttaque implements Attaquant{
    @Override
    public void attaquerRimbo(Rimbo r){
        r.setVie(r.getVie() - 1);
        if(r.getVie() == 0){
            r.finPartie(false);
        }
    }
}
