package com.dravatec.dravatec.Fragments.Apostas;

public class MyDataApostas {

    private int id;
    private String image;
    private int apostei;
    private int sucesso;
    private int val;

    public MyDataApostas(int id, String image, int apostei, int sucesso, int val) {
        this.id = id;
        this.image = image;
        this.apostei = apostei;
        this.sucesso = sucesso;
        this.val = val;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getApostei() {
        return apostei;
    }

    public int getResultado() {
        return sucesso;
    }

    public int getValAposta() {
        return val;
    }
}
