package com.talnovo.yueyuefree.view;

/**
 * One step of the banner's automatic cycle; the banner schedules the next step itself.
 */
class ImageCycleTask implements Runnable {

    final ImageCycleView owner;

    ImageCycleTask(ImageCycleView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.showNextImage();
    }
}
