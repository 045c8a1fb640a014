/*
 * Holds a reply's info and result strings together with a list of CardsBean entries, each read and
 * written as is.
 */
package com.garvevo.Regionalization.mine.medicalcard.change.bean;

import com.garvevo.bean.info.CardsBean;

import java.util.List;

/**
 * Reply of userService card calls: the result and info strings plus the cards.
 */
public class GetCardResult {
    private String info;
    private String result;
    /**
     * Stays null if never set; getCards() hands out the stored list itself, so changes made
     * through it show in this object.
     */
    private List<CardsBean> cards;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<CardsBean> getCards() {
        return cards;
    }

    public void setCards(List<CardsBean> cards) {
        this.cards = cards;
    }
}
