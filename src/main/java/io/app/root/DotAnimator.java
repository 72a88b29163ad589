package io.app.root;

/**
 * Advances dotIndex through 1, 2, 3, 0 and redraws every 500 ms while running; once stopped, the
 * next run resets it to 0.
 */
class DotAnimator implements Runnable
{
	int dotIndex;
	boolean running;
	final LoadingView view;

	DotAnimator(LoadingView view)
	{
		this.view = view;
		this.dotIndex = 0;
		this.running = false;
	}

	@Override
	public void run()
	{
		if (!this.running)
		{
			this.dotIndex = 0;
			return;
		}
		this.dotIndex += 1;
		this.view.invalidate();
		this.dotIndex %= 4;
		this.view.postDelayed(this, 500L);
	}
}
