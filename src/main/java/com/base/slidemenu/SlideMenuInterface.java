package com.base.slidemenu;

/**
 * Interface para projetos com SlideMneu.
 */
public interface SlideMenuInterface {


    /**
     * Callback for taps on SlideMenu items; only the position is passed, not the item.
     */
    interface OnSlideMenuItemClickListener {

        /**
         *  Método chamado quando um item é selecionado no SlideMenu. A ordem de seleção
         * baseia-se na ordem na qual os botões são adiciona no menu.
         * @param itemPosition posição linear selecionada.
         */
        void onSlideMenuItemClick(int itemPosition);
    }
}
