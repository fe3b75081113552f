/*
 * A button item that keeps a three-value state (focused, pressed, idle), picks an image for that
 * state and fires action events to registered listeners. Focus, pointer and key callbacks move the
 * state. handlePress fires the event, passes it to the form if no listener consumed it, and plays
 * a press sound when AppManager is enabled. A button can be bound to a MenuItem, which supplies
 * text, icon and focusability and is itself registered as a listener.
 */
package unnamed;

public class ItemButton extends TextItem
{
    /**
     * Fired by handlePress; a bound MenuItem is one of these listeners.
     */
    private ListenerList       listeners   = new ListenerList();
    // 0 = focused, 1 = pressed, 2 = idle
    private int                state       = 2;
    /**
     * Images for the pressed, focused and disabled looks; getCurrentImage and isHighlighted choose
     * among them.
     */
    private Image       normalImage;
    private Image       selectedImage;
    private Image       disabledImage;
    private MenuItem           item;

    public ItemButton()
    {
        this("");
    }

    public ItemButton(String text)
    {
        this(text, null);
    }

    public ItemButton(MenuItem item)
    {
        // The delegated constructor stores the icon as the pressed and focused images, but
        // resetState below clears them again, leaving the icon only as the item image set through
        // setImage.
        this(item.getText(), item.getIcon());
        addActionListener(item);
        this.item = item;
        setFocusable(item.isFocusable());
        resetState();
    }

    /**
     * Clears every state image, then relayouts and repaints. normalImage is cleared last through
     * its setter, which repeats the relayout and repaint.
     */
    private void resetState()
    {
        setSelectedImage(null);
        disabledImage = null;
        setDirty(true);
        updateLayout();
        repaint();
        setNormalImage(null);
    }

    public final void setItem(MenuItem item)
    {
        // The previous item is unregistered before the new one is added, so a re-bound button
        // stops notifying the old item. item must be non-null, since its text is read first.
        if (this.item != null)
        {
            listeners.remove(this.item);
        }
        this.item = item;
        setText(item.getText());
        setImage(item.getIcon());
        setFocusable(item.isFocusable());
        resetState();
        addActionListener(item);
    }

    public ItemButton(Image image)
    {
        this("", image);
    }

    public ItemButton(String text, Image image)
    {
        super(text);
        setLabel("Button");
        setEnabled(true);
        setImage(image);
        normalImage = image;
        selectedImage = image;
    }

    final void onEnter()
    {
        super.onEnter();
        // Entering focus keeps a pressed state and otherwise marks the button focused.
        if (state != 1)
        {
            state = 0;
        }
    }

    final void onExit()
    {
        super.onExit();
        // Leaving always resets to idle, even mid-press, so a later onPointerReleased fires
        // nothing.
        state = 2;
    }

    public final Image getNormalImage()
    {
        return normalImage;
    }

    public final Image getSelectedImage()
    {
        return selectedImage;
    }

    public final void setSelectedImage(Image image)
    {
        selectedImage = image;
        setDirty(true);
        updateLayout();
        repaint();
    }

    public final void setNormalImage(Image image)
    {
        normalImage = image;
        setDirty(true);
        updateLayout();
        repaint();
    }

    final void updateLayout()
    {
        super.updateLayout();
        // Once any state image has finished loading, the button asks its form for a refresh; if it
        // is not on a form yet, nothing happens.
        if ((normalImage != null && normalImage.isLoaded()) ||
            (selectedImage != null && selectedImage.isLoaded()) ||
            (disabledImage != null && disabledImage.isLoaded()))
        {
            Form form;
            if ((form = getForm()) != null)
            {
                form.registerRefresh(this);
            }
        }
    }

    public final void addActionListener(ActionListener listener)
    {
        listeners.add(listener);
    }

    /**
     * A set disabled image wins whenever the button is not hovered. Otherwise a press shows
     * normalImage, focus shows selectedImage only while AppManager still reports focus, and
     * everything else uses getDefaultImage.
     */
    public final Image getCurrentImage()
    {
        Image img = getDefaultImage();
        if (!isHovered() && disabledImage != null)
        {
            img = disabledImage;
        }
        else
        {
            switch (state)
            {
                case 1:
                    img = normalImage != null ? normalImage : getDefaultImage();
                    break;

                case 0:
                    img = AppManager.getInstance().isFocused(this) ?
                          selectedImage != null ? selectedImage : getDefaultImage() :
                          img;
                    break;

                default:
                    break;
            }
        }
        return img;
    }

    public final void select()
    {
        // The pressed state is what isSelected reports and what onPointerReleased requires before
        // it fires.
        state = 1;
        repaint();
    }

    public final void activate()
    {
        handlePress(-1, -1);
    }

    public void handlePress(int x, int y)
    {
        // Resets to focused before firing, so the pressed look ends once the action runs. With a
        // bound item, the form's onItemAction sees the event only if no listener consumed it; an
        // unbound button's event reaches its listeners only.
        state = 0;
        super.notifyPressed();
        if (item != null)
        {
            ActionEvent event = new ActionEvent(item, this, x, y);
            listeners.fire(event);
            Form form;
            if (!event.isConsumed() && (form = getForm()) != null)
            {
                form.onItemAction(item, event);
            }
        }
        else
        {
            listeners.fire(new ActionEvent(this, x, y));
        }
        AppManager fm;
        if ((fm = AppManager.getInstance()).isEnabled())
        {
            fm.playSound("press");
        }
        repaint();
    }

    public final void handleKeyFire(int key)
    {
        // Only the key that AppManager maps to action 8 counts. A fire key merely shows the
        // pressed look, while handleKeyAction performs the press.
        if (AppManager.getInstance().getKeyAction(key) == 8)
        {
            select();
        }
    }

    public final void handleKeyAction(int key)
    {
        if (AppManager.getInstance().getKeyAction(key) == 8)
        {
            handlePress(-1, -1);
        }
    }

    public final void onKeyRepeat(int keyCode)
    {
    }

    protected final void onDefaultAction()
    {
        // The state passes through pressed only to be reset to focused by handlePress.
        select();
        handlePress(-1, -1);
    }

    protected final boolean isFocusable()
    {
        return super.isFocusable();
    }

    public final void onScrollStart(int x[], int y[])
    {
        notifyTouched();
    }

    public final void onScrollEnd(int x[], int y[])
    {
        notifyTouched();
    }

    public final void onPointerPressed(int x, int y)
    {
        // Only marks the button pressed; the action waits for the matching release.
        beginPress();
        setPressed(false);
        select();
    }

    public final void onPointerReleased(int x, int y)
    {
        // A release fires only while the state is still pressed. A drag, updateState or onExit in
        // between sets it to focused or idle and cancels the action.
        if (state == 1)
        {
            handlePress(x, y);
        }
    }

    protected final void updateState()
    {
        if (AppManager.getInstance().isFocused(this))
        {
            state = 0;
        }
        else
        {
            state = 2;
        }
        repaint();
    }

    public final void handlePointerDrag(int x, int y)
    {
        if (AppManager.getInstance().isFocused(this))
        {
            if (state != 0)
            {
                state = 0;
                repaint();
            }
        }
        else
        {
            state = 2;
            repaint();
        }
        super.handlePointerDrag(x, y);
    }

    public void render(Graphics g)
    {
        Registry.getInstance().getPainters().paint(g, this);
    }

    protected ItemRenderer createRenderer()
    {
        return Registry.getInstance().getPainters().createRenderer(this);
    }

    protected final Font getStyle()
    {
        return getLook().getFont();
    }

    final boolean isSelected()
    {
        return state == 1;
    }

    public final MenuItem getItem()
    {
        return item;
    }

    public boolean isSelectable()
    {
        throw new RuntimeException();
    }

    public final void setIndex(int i)
    {
        super.setIndex(i);
        // Also reports the new index to the owner, which must be set before this is called.
        getOwner().notifyIndex(i);
    }

    public final boolean isFixed()
    {
        return false;
    }

    public final boolean isHighlighted()
    {
        boolean r = super.isHighlighted();
        // Uses the same disabled-versus-state choice as getCurrentImage: if the image for the
        // current case is loaded and opaque, the button counts as highlighted; otherwise the
        // inherited result stands.
        if (isHovered() || disabledImage == null)
        {
            switch (state)
            {
                case 0:
                    r = (selectedImage != null && selectedImage.isLoaded() &&
                         selectedImage.isOpaque()) ||
                        r;
                    break;

                case 1:
                    r = (normalImage != null && normalImage.isLoaded() && normalImage.isOpaque()) || r;
                    break;

                default:
                    break;
            }
        }
        else
        {
            r = (disabledImage.isLoaded() && disabledImage.isOpaque()) || r;
        }
        return r;
    }

	public boolean isTransparent() {
		return false;
	}
}
