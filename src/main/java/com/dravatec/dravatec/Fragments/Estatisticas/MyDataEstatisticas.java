/*
 * Plain holder for a pair of counts, greens and reds. They are set through the constructor or the
 * setters and read back through the getters.
 */
package com.dravatec.dravatec.Fragments.Estatisticas;

public class MyDataEstatisticas {

    private int greens;
    private int reds;

    public int getGreens() {
        return greens;
    }

    public void setGreens(int greens) {
        this.greens = greens;
    }

    public int getReds() {
        return reds;
    }

    public void setReds(int reds) {
        this.reds = reds;
    }

    public MyDataEstatisticas(int greens, int reds){
        this.greens = greens;
        this.reds = reds;
    }
}
