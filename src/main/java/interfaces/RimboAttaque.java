/*
 * Deals one damage. At zero or below it ends the game lost; otherwise the Rimbo flees.
 */
package interfaces;

import survivor.Rimbo;

public class RimboAttaque implements Attaquant{
    @Override
    public void attaquerRimbo(Rimbo r){
        r.setVie(r.getVie() - 1);
        if(r.getVie() <= 0){
            r.finPartie(false);
        }else{
            r.fuir();
        }
    }
}
